/*
 * Has the video player load the activity's practice video path, passing 6.
 */
package com.valneria.itiaowu.ui.dance

class ShowCoverFrame(private val activity: DrainageClassActivity){

    suspend operator fun invoke() {
        activity.createBinding().videoPlayer.loadVideo(DrainageClassActivity.practiceVideoPathOf(activity), 6)
    }

}

/*
 * Has the video player load the activity's transparent video path, passing 6.
 */
package com.valneria.itiaowu.ui.dance

class ShowRecordFrame(private val activity: DrainageClassActivity){

    suspend operator fun invoke() {
        activity.createBinding().videoPlayer.loadVideo(DrainageClassActivity.transparentVideoPathOf(activity), 6)
    }

}

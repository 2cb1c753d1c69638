/*
 * Loads the same practice video path and argument as ShowCoverFrame.
 */
package com.valneria.itiaowu.ui.dance

class ShowFirstFrame(private val activity: DrainageClassActivity){

    suspend operator fun invoke() {
        activity.createBinding().videoPlayer.loadVideo(DrainageClassActivity.practiceVideoPathOf(activity), 6)
    }
}

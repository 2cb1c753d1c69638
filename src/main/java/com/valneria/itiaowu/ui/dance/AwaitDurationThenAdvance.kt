/*
 * Suspends for the duration stored at the activity's current index, then on the main dispatcher
 * stops the camera view, advances the record index by one, and stops and resets the recording
 * session.
 */
package com.valneria.itiaowu.ui.dance

import com.valneria.itiaowu.utils.ILogHelper
import app.dance.playback.DanceController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AwaitDurationThenAdvance(private val activity: DrainageClassActivity){

    // Waits for the current segment's duration, then finishes that segment's recording on the main thread.
    suspend operator fun invoke() {
        // The !! requires the dance manager to be set before this runs, and the current index must
        // fall within durations.
        val duration = DanceController.danceManager!!.durations[DrainageClassActivity.curIndexOf(activity)]
        delay(duration)
        withContext(Dispatchers.Main) {
            ILogHelper.info(DrainageClassActivity.tagOf(activity), "onPlayCompleted: ${DrainageClassActivity.curIndexOf(activity)}")
            activity.createBinding().cameraView.stop()
            // The record index is read and then written back plus one, so each call moves it
            // forward exactly once.
            DrainageClassActivity.setRecordIndex(activity, DrainageClassActivity.recordIndexOf(activity) + 1)
            DrainageClassActivity.faceUnityUtilOf(activity).stopRecordingSession()
            DrainageClassActivity.faceUnityUtilOf(activity).resetRecorder()
        }
    }

}

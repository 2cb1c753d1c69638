/*
 * Passes the recorded file to the activity when it exists and otherwise shows a toast; the finish
 * page opens in both cases.
 */
package com.valneria.itiaowu.ui.dance

import app.helpers.showDefaultToast
import java.io.File

class HandleRecordedFile(
    private val file: File,
    private val activity: DrainageClassActivity,
) {
    suspend operator fun invoke() {
        if (file.exists()) {
            activity.setUserRecordPath(file)
        } else {
            showDefaultToast("视频记录丢失啦")
        }
        activity.openFinishPage()
    }
}

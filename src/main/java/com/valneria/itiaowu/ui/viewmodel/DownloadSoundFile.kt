/*
 * Downloads the detail's action prompt sound through the model, passing position 4 when flag is
 * set and 3 otherwise.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.HomeworkDetail
import java.io.File

internal class DownloadSoundFile(
    private val model: DownloadResViewModel,
    private val detail: HomeworkDetail,
    private val flag: Boolean
) {
    suspend operator fun invoke(): File {
        return model.downloadFileOrDefault(
            detail.actionPromptSound,
            if (flag) 4 else 3
        )
    }
}

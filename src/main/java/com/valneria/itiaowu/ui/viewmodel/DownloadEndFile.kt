/*
 * Downloads the detail's filePathEnd through the model, passing position 3 when flag is set and 2
 * otherwise, and returns the File.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.HomeworkDetail
import java.io.File

internal class DownloadEndFile(
    private val model: DownloadResViewModel,
    private val detail: HomeworkDetail,
    private val flag: Boolean
) {
    suspend operator fun invoke(): File {
        return model.downloadFileOrDefault(
            detail.filePathEnd,
            if (flag) 3 else 2
        )
    }
}

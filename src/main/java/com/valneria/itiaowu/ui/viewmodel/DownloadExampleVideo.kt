/*
 * Downloads the detail's example video through the model's downloadFileOrDefault at position 1 and
 * returns the resulting File.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.HomeworkDetail
import java.io.File

internal class DownloadExampleVideo(private val model: DownloadResViewModel, private val detail: HomeworkDetail) {
    suspend operator fun invoke(): File {
        return model.downloadFileOrDefault(
            detail.exampleVideo,
            position = 1
        )
    }
}

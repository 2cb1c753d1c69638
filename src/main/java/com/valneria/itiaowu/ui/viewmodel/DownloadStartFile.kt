/*
 * Downloads the detail's start file at position 2 through the model; the !! throws
 * NullPointerException when filePathStart is null.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.HomeworkDetail
import java.io.File

internal class DownloadStartFile(
    private val model: DownloadResViewModel,
    private val detail: HomeworkDetail
) {
    suspend operator fun invoke(): File {
        return model.downloadFileOrDefault(
            detail.filePathStart!!,
            position =  2
        )
    }
}

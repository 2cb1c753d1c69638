/*
 * Downloads a resource url through the model's helper, passing the model's current completedCount
 * as the second argument.
 */
package com.valneria.itiaowu.ui.viewmodel

import java.io.File

internal object DownloadResourceCoroutine {
    suspend fun run(model: DownloadResViewModel, url: String): File? {
        return model.downloadFileOrDefault(url, model.completedCount)
    }
}

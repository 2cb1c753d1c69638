/*
 * Downloads the record's exampleVideo through the model's helper, passing 1 as the second
 * argument; the result may be null.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.DrainageRecord
import java.io.File

internal object DownloadExampleVideoCoroutine {
    suspend fun run(model: DownloadResViewModel, record: DrainageRecord): File? {
        return model.downloadFileOrDefault(record.exampleVideo, 1)
    }
}

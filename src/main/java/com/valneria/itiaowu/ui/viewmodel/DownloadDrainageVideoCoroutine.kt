/*
 * Downloads the record's filePath through the model's helper, passing 2 as the second argument;
 * the result may be null.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.DrainageRecord
import java.io.File

internal object DownloadDrainageVideoCoroutine {
    suspend fun run(model: DownloadResViewModel, record: DrainageRecord): File? {
        return model.downloadFileOrDefault(record.filePath, 2)
    }
}

/*
 * Sets boolLiveData to true; it must run on the main thread, as LiveData.value requires.
 */
package com.valneria.itiaowu.ui.viewmodel

internal object PrepareReadyCoroutine {
    fun run(model: DownloadResViewModel) {
        model.boolLiveData.value = true
    }
}

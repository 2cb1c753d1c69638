/*
 * Sets the model's boolLiveData to true on the caller's dispatcher.
 */
package com.valneria.itiaowu.ui.viewmodel

internal class ShowSuccessFlagAction(private val model: DownloadResViewModel,) {
    suspend operator fun invoke() {
        model.boolLiveData.value = true
    }
}

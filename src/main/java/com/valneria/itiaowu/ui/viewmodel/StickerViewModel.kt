/*
 * Holds the state for a sticker picker. It downloads a sticker bundle into the cache directory and
 * publishes the resulting file, and it builds the list of type tabs with two fixed leading
 * entries. It also exchanges a sticker and publishes it as the selected one on success. Only one
 * download is tracked at a time: a new download request cancels the previous one, and clearing the
 * ViewModel cancels whatever is still pending.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.CacheManager
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.EncryptUtils
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.StickerType
import com.valneria.itiaowu.entity.param.StickerParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import app.download.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import java.io.File

class StickerViewModel : ViewModel() {
    /**
     * Holds at most the latest download, so that it can be cancelled before it is replaced or when
     * the ViewModel is cleared.
     */
    private var downloadTask: DownloadTask? = null

    fun downloadedFile(): MutableLiveData<File> = downloadedFile

    private val downloadedFile by lazy {
        MutableLiveData<File>()
    }

    fun stickerTypes(): MutableLiveData<ArrayList<StickerType>> = stickerTypes

    private val stickerTypes by lazy {
        MutableLiveData<ArrayList<StickerType>>()
    }

    fun selectedSticker(): MutableLiveData<StickerInfo> = selectedSticker

    private val selectedSticker by lazy {
        MutableLiveData<StickerInfo>()
    }

    fun energyText(): MutableLiveData<String> = energyText

    private val energyText by lazy {
        MutableLiveData<String>()
    }

    /**
     * Cancelling here stops a pending download from completing after the ViewModel is gone.
     */
    override fun onCleared() {
        downloadTask?.cancel()
        downloadTask = null
        super.onCleared()
    }

    fun downloadSticker(stickerUrl: String) {
        downloadTask?.cancel()
        downloadTask = null

        // The file name is the lowercase MD5 hex of the URL plus ".bundle", so a given URL always
        // maps to the same file name in stickerDir and different URLs get different names.
        downloadTask =
            OkDownloadManager.getInstance().downloadAsync(url = stickerUrl,
                dirPath = CacheManager.stickerDir, fileName = EncryptUtils.encryptMD5ToString(
                    stickerUrl
                ).lowercase() + ".bundle",
                listener = object : DownloadListener {
                    override fun onComplete(file: File) {
                        downloadedFile.value = file
                    }

                    // The exception and message are not shown to the user, and downloadedFile is
                    // left untouched, so observers keep the previously published file.
                    override fun onError(exception: Exception?, message: String) {
                        showDefaultToast("面具加载失败")
                    }
                })
    }

    /**
     * The list is created anew on each call, so repeated loads do not pile up entries. The two
     * fixed entries always come first: on success the server types are appended after them, and on
     * error or a null response only these two are published.
     */
    fun loadStickerTypes() {
        val allTypeList = arrayListOf(
            StickerType(typeName = "", stickerType = "9999", state = "9999"),
            StickerType(typeName = "", stickerType = "8888", state = "8888")
        )
        launchRequest(
            true,
            request = { apiService.getStickerTypes() },
            onSuccess = {
                if (it != null) {
                    allTypeList.addAll(it)
                }
                stickerTypes.value = allTypeList
            },
            onError = {
                stickerTypes.value = allTypeList
                showDefaultToast(it)
            }
        )
    }

    private fun loadEnergyBeans() {
        launchRequest(
            true,
            request = { apiService.getUserInfo() },
            onSuccess = {
                energyText.value = it?.energyBeans.toString()
            },
            onError = {
                energyText.value = "0"
            }
        )
    }

    /**
     * On success the StickerInfo passed in is published, not anything from the response. On
     * failure a toast appears only when source is "2" or "3", each with its own message, and the
     * server's error text is never shown; any other source fails silently.
     */
    fun exchangeSticker(stickerInfo: StickerInfo) {
        launchRequest(
            request = {
                apiService.exchangeSticker(
                    StickerParam(
                        stickerId = stickerInfo.id,
                        stickerType = stickerInfo.stickerType
                    )
                )
            },
            onSuccess = {
                selectedSticker.value = stickerInfo
            },
            onError = {
                if (stickerInfo.source == "2") {
                    showDefaultToast("能量豆不足，兑换失败")
                }
                if (stickerInfo.source == "3") {
                    showDefaultToast("晶石不足，兑换失败")
                }
            }
        )
    }
}

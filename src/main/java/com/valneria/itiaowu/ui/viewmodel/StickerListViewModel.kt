/*
 * Fetches sticker lists from the API through launchRequest and publishes them into one shared
 * LiveData that the screen observes. The three loaders (all, featured, by type) all overwrite that
 * same LiveData, so whichever response completes last is what observers see. Failures in every
 * request only raise a toast with the error. submitSticker sends the chosen sticker id and changes
 * no state here.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.param.StickerParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest

class StickerListViewModel : ViewModel() {
    /**
     * Created on first access; stickerList() hands out this mutable instance itself, so observers
     * could also write to it.
     */
    private val stickerList by lazy {
        MutableLiveData<ArrayList<StickerInfo>>()
    }

    fun stickerList(): MutableLiveData<ArrayList<StickerInfo>> = stickerList

    /**
     * A null response becomes an empty list, so observers always receive at least the placeholder
     * with id "-1". Because it is inserted at index 0, server stickers shift down by one; for
     * example, 3 stickers from the server become 4 items with the placeholder first.
     */
    fun loadStickers() {
        launchRequest(
            request = {
                apiService.getStickers(
                    stickerParam = StickerParam()
                )
            },
            onSuccess = {
                val listWithNone = it ?: arrayListOf()
                // "no mask" entry at the top of the list
                listWithNone.add(
                    0,
                    StickerInfo(
                        id = "-1",
                        stickerName = "不用面具"
                    )
                )
                stickerList.value = listWithNone
            },
            onError = { showDefaultToast(it) }
        )
    }

    /**
     * Unlike loadStickers, the response is published as is, with no placeholder entry and no
     * replacement of a null result.
     */
    fun loadFeaturedStickers() {
        launchRequest(
            request = {
                apiService.getFeaturedStickers(
                    stickerParam = StickerParam()
                )
            },
            onSuccess = {
                stickerList.value = it
            },
            onError = {
                showDefaultToast(it)
            }
        )
    }

    /**
     * A null stickerType is passed into StickerParam unchanged.
     */
    fun loadStickersByType(stickerType: String?) {
        launchRequest(
            request = {
                apiService.getStickersByType(
                    stickerParam = StickerParam(
                        stickerType = stickerType
                    )
                )
            },
            onSuccess = {
                stickerList.value = it
            },
            onError = {
                showDefaultToast(it)
            }
        )
    }

    /**
     * The success handler is empty, so nothing observable changes here after a use; only failures
     * are reported, as a toast.
     */
    fun submitSticker(stickerId: String?) {
        launchRequest(
            request = {
                apiService.useSticker(
                    stickerParam = StickerParam(
                        stickerId = stickerId
                    )
                )
            },
            onSuccess = {

            },
            onError = {
                showDefaultToast(it)
            }
        )
    }
}

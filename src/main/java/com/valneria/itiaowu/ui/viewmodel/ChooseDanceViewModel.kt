/*
 * Holds the LiveData behind the dance-choosing screen and fills it from network calls made through
 * launchRequest, most of them scoped by the class id in UserSession. Callers start a load method
 * and observe the matching public property. Each load builds a request parameter, and its success
 * handler writes the result to one LiveData. Failures and null or empty results mostly show a
 * toast and leave the value untouched. Every backing LiveData is created lazily the first time its
 * public getter is read, and nothing here ever clears them.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.DanceList
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.UnlockDanceInfo
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.param.DanceParam
import com.valneria.itiaowu.entity.param.PictureBookParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import app.helpers.showDefaultToast
import app.user.UserSession

class ChooseDanceViewModel : ViewModel() {

    /**
     * Typed as an explicit Lazy and read through .value in the danceList getter, so the LiveData
     * is built on its first read.
     */
    private val danceListData: Lazy<MutableLiveData<DanceList>> = lazy {
        MutableLiveData()
    }

    val danceList: MutableLiveData<DanceList>
        get() = danceListData.value

    val loading: MutableLiveData<Boolean>
        get() = loadingData

    val pictureBook: MutableLiveData<PictureBookInfo>
        get() = pictureBookData

    val unlockResult: MutableLiveData<UnlockDanceInfo>
        get() = unlockResultData

    val energyBeans: MutableLiveData<Int>
        get() = energyBeansData

    val danceLevels: MutableLiveData<ArrayList<DanceLevelInfo>>
        get() = danceLevelsData

    private val pictureBookData by lazy {
        MutableLiveData<PictureBookInfo>()
    }

    private val unlockResultData by lazy {
        MutableLiveData<UnlockDanceInfo>()
    }

    private val energyBeansData by lazy {
        MutableLiveData<Int>()
    }

    private val danceLevelsData by lazy {
        MutableLiveData<ArrayList<DanceLevelInfo>>()
    }

    private val loadingData by lazy {
        MutableLiveData<Boolean>()
    }

    private fun onDanceListLoaded(danceList: DanceList?) {
        // Unlike the other success handlers, this one posts a null list as is, so danceList
        // observers must handle null.
        this.danceList.value = danceList
    }

    private fun onDanceListError(message: String?) {
        // Sets loading to true, then toasts the server message or a fixed fallback when the
        // message is null.
        loading.value = true
        (message ?: "获取数据失败").showDefaultToast()
    }

    fun loadDanceList(danceLevel: String = "") {
        // This is the only loader that passes no leading Boolean to launchRequest, so that
        // parameter takes the function's default here.
        launchRequest<DanceList>(
            request = {
                apiService.getDanceList(
                    DanceParam(
                        danceLevel = danceLevel,
                        classId = UserSession.classId
                    )
                )
            },
            onSuccess = { onDanceListLoaded(it) },
            onError = { onDanceListError(it) }
        )
    }

    fun loadDanceLevels() {
        launchRequest<ArrayList<DanceLevelInfo>>(
            true,
            request = { apiService.getDanceLevels(UserSession.classId) },
            onSuccess = { onDanceLevelsLoaded(it) },
            onError = { onDanceLevelsError(it) }
        )
    }

    /**
     * Both paths set energyBeans, falling back to 0 when the user or its count is null or the
     * request fails, so observers always get a number.
     */
    fun loadUserInfo() {
        launchRequest<UserInfo>(
            true,
            request = { apiService.currentUser() },
            onSuccess = {
                energyBeans.value = it?.energyBeans ?: 0
            },
            onError = {
                energyBeans.value = 0
            }
        )
    }

    fun loadPictureBook(danceId: String) {
        launchRequest<PictureBookInfo>(
            true,
            request = { apiService.getPictureBook(PictureBookParam(danceId)) },
            onSuccess = {
                if (it == null) {
                    "绘本信息为空".showDefaultToast()
                    // Returns from the onSuccess lambda only, so pictureBook keeps its previous
                    // value when the response is null.
                    return@launchRequest
                }
                pictureBook.value = it
            },
            onError = {
                (it ?: "获取绘本信息失败").showDefaultToast()

            }
        )
    }

    /**
     * isEqual and autoUnlock are sent as DanceParam's isCompare and isAutomaticUnlock. Only a
     * non-null result reaches unlockResult; anything else just toasts.
     */
    fun unlockDance(isEqual: Boolean, danceId: String, autoUnlock: Boolean) {

        launchRequest<UnlockDanceInfo>(
            true,
            request = {
                apiService.unlockDance(
                    DanceParam(
                        danceId = danceId,
                        isCompare = isEqual,
                        isAutomaticUnlock = autoUnlock
                    )
                )
            },
            onSuccess = {
                if (it == null) {
                    "解锁失败".showDefaultToast()
                    return@launchRequest
                }
                unlockResult.value = it
            },
            onError = {
                (it ?: "解锁失败").showDefaultToast()
            }
        )
    }

    private fun onDanceLevelsLoaded(it: ArrayList<DanceLevelInfo>?) {

        // A null or empty list is rejected with a toast, so this path never writes an empty list
        // to danceLevels.
        if (it == null || it.isEmpty()) {
            "数据错误".showDefaultToast()
            return
        }
        danceLevels.value = it


    }

    private fun onDanceLevelsError(it: String?) {
        (it ?: "获取数据失败").showDefaultToast()
    }
}

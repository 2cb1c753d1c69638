/*
 * Backs the game screens with one LiveData per result. Each load method sends one request through
 * launchRequest and posts the answer. Several of them post null on failure, so observers can tell
 * a failed load apart. Room-card and invite counts load only for a logged-in UserSession. joinRoom
 * is the shared path by which InviteDialog and JoinRoomDialog enter a room and start the Unity
 * game.
 */
package com.valneria.itiaowu.game.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.helpers.showSuccessToast
import app.helpers.showWarningToast
import app.user.UserSession
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.entity.GameHistoryInfo
import com.valneria.itiaowu.entity.GameRecordInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.entity.param.GameInfoParam
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.game.entity.GameRoomInfo
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * The game center: levels, games of a level, rooms, room cards, invitations and the monthly records.
 */
class FunGameViewModel : BaseViewModel() {
    val danceLevelList = MutableLiveData<ArrayList<DanceLevelInfo>>()
    val games = MutableLiveData<ArrayList<FunGameInfo>?>()
    val gameHistory = MutableLiveData<GameHistoryInfo?>()
    val roomList = MutableLiveData<ArrayList<GameRoomInfo>?>()
    val roomCardCount = MutableLiveData<Int>()
    val inviteCount = MutableLiveData<Int>()
    val recordsLiveData = MutableLiveData<GameRecordInfo?>()

    /**
     * A null result becomes an empty list, so danceLevelList never receives null. On failure the
     * list keeps its old value and a warning toast shows.
     */
    fun loadDanceLevels() = launchRequest(request = { getApiService().getDanceLevels(UserSession.classId) },
        onSuccess = { danceLevelList.value = it ?: arrayListOf() }, onError = { showWarningToast(it) })

    fun loadGames(state: String?) {
        // Loading is shown here by hand and hidden in both callbacks, so every outcome clears it.
        showLoading()
        launchRequest(request = { getApiService().getGameList(GameInfoParam(item = state)) },
            onSuccess = { hideLoading(); games.value = it }, onError = { hideLoading(); games.value = null })
    }

    /**
     * There is no error handler, so on failure gameHistory keeps its previous value.
     */
    fun loadGameHistory() = launchRequest(request = { getApiService().getGameHistory() }, onSuccess = { gameHistory.value = it })

    fun loadRoomList() = launchRequest(request = { getApiService().getRoomList() },
        onSuccess = { roomList.value = it }, onError = { roomList.value = null })

    fun loadRoomCardCount() {
        // Guests send no request, and roomCardCount keeps its previous value. A missing roomCard
        // reads as 0.
        if (!UserSession.is_login) return
        launchRequest(request = { getApiService().getUserInfo() }, onSuccess = { roomCardCount.value = it?.roomCard ?: 0 })
    }

    fun refreshInviteCount() {
        if (!UserSession.is_login) return
        launchRequest(request = { getApiService().getMessageCount() }, onSuccess = { inviteCount.value = it?.inviteCount ?: 0 })
    }

    fun loadRecords(page: Int) = launchRequest(request = { getApiService().getGameRecords(CommonParam(page = page)) },
        onSuccess = { recordsLiveData.value = it }, onError = { recordsLiveData.value = null })

    /**
     * Joins a listed room; on success the game opens in the room, otherwise the server's reason is shown.
     */
    fun joinRoom(activity: FragmentActivity, roomCode: String, id: String) {
        // There are three outcomes. A null room gives a failure toast, and a non-empty room.type
        // is shown as the warning text. Otherwise a success toast shows and GameUnityActivity
        // starts after runOnMainThreadDelayed(500), using the returned room's ids.
        launchRequest(showLoading = true, request = { getApiService().joinGameRoom(CommonParam(roomCode = roomCode, id = id)) },
            onSuccess = { room ->
                if (room == null) {
                    showWarningToast("加入房间失败")
                } else if (!room.type.isNullOrEmpty()) {
                    showWarningToast(room.type)
                } else {
                    showSuccessToast("加入成功")
                    runOnMainThreadDelayed(500) {
                        GameUnityActivity.start(activity, room.gameId ?: "", typeCourse = "5", roomId = room.roomId,
                            roomCode = room.roomCode, multipleGameEnterRoomType = "2")
                    }
                }
            }, onError = { showWarningToast(it) })
    }
}

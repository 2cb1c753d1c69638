/*
 * Shows a dialog for picking a game and starting a multiplayer room for it. When the view is ready
 * it wires the close and create buttons, requests the game list and subscribes to game-selection
 * events. A successful list response preselects the first entry and makes the game row open a
 * selector dialog with the full list. The game chosen last, from the list or from an event, is
 * kept in selectedGame. The create button needs that game before it dismisses this dialog and
 * starts GameUnityActivity with the game's id.
 */
package com.valneria.itiaowu.game.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickDebounce
import com.valneria.itiaowu.common.functions.showDialogFragment as showDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogCreateRoomBinding
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.entity.param.GameInfoParam
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.helpers.showWarningToast
import extensions.styleButton
import app.helpers.buildOssImageUrl as toSizedImageUrl
import app.text.ColorTextSpan
import app.tracker.EventTracker
import app.user.UserSession

class CreateRoomDialog :
    BaseDialogFragment(R.layout.dialog_create_room) {

    /**
     * Bound from the fragment's root view, so it can only be read once that view exists, from
     * onViewReady onward.
     */
    private val binding by viewBinding({ fragment: Fragment ->
        DialogCreateRoomBinding.bind(fragment.requireView())
    })
    /**
     * Null until the game list loads or a selection event arrives; creating a room is refused
     * while it is null.
     */
    private var selectedGame: FunGameInfo? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.clickDebounce {
            dismiss()
        }
        // The button starts enabled and pink before any game is known, so a tap made before the
        // list loads is caught by the null check in onCreateButtonClick.
        binding.btnCreate.isEnabled = true
        styleButton(
            binding.btnCreate,
            baseColor = Color.parseColor("#FF6464"), // 粉色背景
            textColor = Color.WHITE
        )
        binding.btnCreate.clickDebounce { onCreateButtonClick() }
        loadGameList()
        // Uses this fragment as the lifecycle owner, so the observer follows the fragment's
        // lifecycle; any FunGameInfo posted under this key replaces the current choice through
        // onGameSelected.
        LiveEventBus.get(
            "event_on_game_select",
            FunGameInfo::class.java
        ).observe(this,
            Observer<FunGameInfo> { onGameSelected(it) })

    }

    /**
     * 1 读取房卡
     * 2 画UI
     *
     */
    private fun loadUserInfo() {
        if (!UserSession.is_login) return

        launchRequest(
            request = { getApiService().getUserInfo() },
            onSuccess = { userInfo ->
                val cardCount = userInfo?.roomCard ?: 0
                // 动态设置文本中的色块内容
                SpanUtils.with(binding.tvCardDes)
                    .append("创建房间将消耗1张房间卡，当前剩余")
                    .append(cardCount.toString())
                    .setFontSize(20, true)
                    .setBold()
                    .setSpans(
                        ColorTextSpan(
                            Color.parseColor("#FF6464")
                        )
                    )
                    .append("张")
                    .create()
                if (cardCount == 0) {
                    // 已经拥有的卡牌为0，无法继续创建房间！
                    binding.btnCreate.isEnabled = false
                    styleButton(
                        binding.btnCreate,
                        baseColor = Color.parseColor("#cfcece"),
                        textColor = Color.WHITE
                    )
                    binding.btnCreate.setOnClickListener { ignoreClick(it) }
                } else {
                    binding.btnCreate.isEnabled = true
                    styleButton(
                        binding.btnCreate,
                        baseColor = Color.parseColor("#FF6464"), // 粉色背景
                        textColor = Color.WHITE
                    )
                    binding.btnCreate.clickDebounce { createRoom() }
                }

            },
            onError = {
                dismiss()
                showDefaultToast(it)
            }
        )
    }

    fun ignoreClick(view: View) {
        // ignore
    }

    private fun createRoom() {
        if (selectedGame == null) {
            showWarningToast("请选择游戏")
            return
        }
        launchGameUnity()
        EventTracker.track(
            eventCode = "game_create_room_success",
            eventType = "game"
        )
    }

    fun launchGameUnity() {
        dismiss()
        // dismiss runs first, and the host activity is reached through a safe call, so nothing is
        // started when the fragment has no activity.
        activity?.let { act ->
            GameUnityActivity.start(
                activity = act,
                gameId = selectedGame?.id.orEmpty(),
                typeCourse = "5",
                multipleGameEnterRoomType = "1"
            )
        }
    }

    private fun loadGameList() {
        launchRequest(
            request = { getApiService().getGameList(GameInfoParam()) },
            onSuccess = { list -> onGameListLoaded(list) },
            onError = { err -> showErrorToast(err) }
        )
    }

    /**
     * A null or empty response only shows a warning and leaves selectedGame and the game row
     * untouched, so the row gets no click handler.
     */
    private fun onGameListLoaded(list: ArrayList<FunGameInfo>?) {
        if (list.isNullOrEmpty()) {
            showWarningToast("游戏列表为空")
            return
        }

        binding.btnCreate.isEnabled = true

        // 默认选中第一个
        val first = list[0]
        // With a list of three games, the first is shown and selected, and tapping the row later
        // passes all three to the selector.
        selectedGame = first

        // Uses the same cover sizing as onGameSelected, so both paths request the image the same
        // way.
        binding.ivGameCover.loadImage(any = first.cover.toSizedImageUrl(80))
        binding.tvGameName.text = first.gameName

        binding.llGame.clickDebounce { openGameSelector(list) }
    }

    /**
     * The selector gets the whole list and the current game's id under game_list and
     * select_game_id and cannot be cancelled. This dialog gets no result from it directly;
     * selectedGame changes only through the event observed in onViewReady.
     */
    private fun openGameSelector(list: ArrayList<FunGameInfo>?) {
        activity?.showDialog(SelectGameDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("game_list", list)
                putString("select_game_id", selectedGame?.id)
            }
        }, cancelable = false)
    }

    /**
     * Blocks a tap made before any game is chosen; the tracking event is sent after
     * launchGameUnity has already dismissed the dialog.
     */
    private fun onCreateButtonClick() {
        if (selectedGame == null) {
            showWarningToast("请选择游戏")
            return
        }
        launchGameUnity()
        EventTracker.track(
            eventCode = "game_create_room_success",
            eventType = "game"
        )
    }

    /**
     * Replaces the selection, redraws the row, logs the sized cover URL and reports the chosen id.
     * The row's click handler is left as it was, so the selector still receives the list from the
     * first load.
     */
    fun onGameSelected(it: FunGameInfo) {
        selectedGame = it
        val url = selectedGame?.cover.toSizedImageUrl(80)
        ILogHelper.info("GameCover", url)
        binding.ivGameCover.loadImage(any = url)
        binding.tvGameName.text = selectedGame?.gameName
        //前端事件上报
        EventTracker.track(
            eventCode = "game_game_select",
            eventType = "game",
            moduezId = selectedGame?.id
        )
    }

    /**
     * Passes the request error text straight to the default toast.
     */
    private fun showErrorToast(err: String) {
        showDefaultToast(err)
    }
}

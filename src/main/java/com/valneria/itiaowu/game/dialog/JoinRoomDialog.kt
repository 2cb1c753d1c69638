/*
 * Looks up a room as soon as the code field holds six characters. The last answer is kept in room,
 * and the dialog shows either the room's card or the no-room text. The join button passes that
 * room's code and id to FunGameViewModel.joinRoom. The help icon starts the host activity's
 * scanner instead.
 */
package com.valneria.itiaowu.game.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.helpers.loadImage
import app.helpers.showDefaultToast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.DialogCodeJoinRoomBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.game.FunGameActivity
import com.valneria.itiaowu.game.GamePkActivity
import com.valneria.itiaowu.game.entity.GameRoomInfo
import com.valneria.itiaowu.game.viewmodel.FunGameViewModel
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * Join a game room by its 6-digit code (or scan its QR code): the room found for the code is shown, then joined.
 */
class JoinRoomDialog : BaseDialogFragment(R.layout.dialog_code_join_room) {

    val binding by viewBinding(DialogCodeJoinRoomBinding::bind)
    /**
     * Holds the last lookup result; it is null until a lookup succeeds and is reset to null when
     * one fails.
     */
    private var room: GameRoomInfo? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.groupRoom.isVisible = false
        binding.ivClose.setSafeClickListener { dismiss() }
        binding.ivHelp.setSafeClickListener { scan() }
        // Fires each time the text reaches exactly six characters, so deleting one character and
        // retyping it sends a new lookup.
        binding.splitEditText.doAfterTextChanged { if (it?.length == 6) fetchRoom(it.toString()) }
        binding.llJoin.setSafeClickListener { join() }
    }

    private fun fetchRoom(roomCode: String) {
        // A failed lookup is shown like an empty one: showRoom(null) clears room and shows
        // tvNoRoom.
        launchRequest(showLoading = true, request = { getApiService().getRoomInfo(CommonParam(roomCode = roomCode)) },
            onSuccess = { showRoom(it) }, onError = { showRoom(null) })
    }

    private fun showRoom(info: GameRoomInfo?) {
        room = info
        binding.groupRoom.isVisible = info != null
        binding.tvNoRoom.isVisible = info == null
        info ?: return
        binding.ivCover.loadImage(info.cover)
        binding.tvName.text = "${info.itemName}·${info.gameName}"
        binding.tvHomeowner.text = info.studentName
        // Counts default to 0, e.g. 2 of 4 reads "2/4" and unknown counts read "0/0".
        binding.tvPersonCount.text = "${info.peopleCurrent ?: 0}/${info.peopleCount ?: 0}"
    }

    private fun join() {
        // With no looked-up room, a prompt toast shows and nothing is sent; with no host activity,
        // the method returns silently.
        val info = room ?: return showDefaultToast("请输入房间号")
        val host = activity ?: return
        dismiss()
        FunGameViewModel().joinRoom(host, info.roomCode ?: "", info.id ?: "")
    }

    private fun scan() {
        // Only FunGameActivity and GamePkActivity hosts start a scanner; with any other host the
        // dialog just closes.
        when (val host = activity) {
            is FunGameActivity -> host.launchScan()
            is GamePkActivity -> host.launchScanner()
        }
        dismiss()
    }
}

/*
 * Fills the invitation card from the NormalMessage in the "message_info" argument and from its
 * gameRoomPushVO. Refusing calls refuseInvite and accepting calls FunGameViewModel.joinRoom. In
 * both cases the listener is told before the dialog closes.
 */
package com.valneria.itiaowu.game.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.helpers.loadImage
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.LayoutGameInviteBinding
import com.valneria.itiaowu.entity.NormalMessage
import com.valneria.itiaowu.game.entity.RefuseParam
import com.valneria.itiaowu.game.viewmodel.FunGameViewModel
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * A game invitation from the message list: accept joins the room, refuse tells the server; either marks it handled.
 */
class InviteDialog : BaseDialogFragment(R.layout.layout_game_invite) {

    val binding by viewBinding(LayoutGameInviteBinding::bind)
    /**
     * This is optional; if no listener was set, answering still dismisses the dialog.
     */
    private var onHandled: (() -> Unit)? = null

    fun setOnHandledListener(listener: () -> Unit) {
        onHandled = listener
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val msg = arguments?.getParcelable<NormalMessage>("message_info")
        val room = msg?.gameRoomPushVO
        binding.avatar.loadImage(room?.studentAvatar)
        binding.gameCover.loadImage(room?.cover)
        binding.username.text = room?.studentName
        binding.inviteInfo.text = "邀请你一起玩${room?.gameName ?: ""}"
        // Only the exact string "1" shows the recent-play mark; null or any other value hides it.
        binding.recentPlay.isVisible = room?.isRecently == "1"
        binding.closeIcon.setDebouncedClickListener { dismiss() }
        binding.rejectButton.setDebouncedClickListener {
            // Only the success callback tells the listener and dismisses, so a failed refusal
            // leaves the dialog as it was. A missing message id is sent as an empty string.
            launchRequest(request = { getApiService().refuseInvite(RefuseParam(msg?.id ?: "")) }, onSuccess = {
                onHandled?.invoke()
                dismiss()
            })
        }
        binding.agreeButton.setDebouncedClickListener {
            // The listener runs before the join request starts, so the invitation counts as
            // handled whatever the join's outcome.
            onHandled?.invoke()
            dismiss()
            FunGameViewModel().joinRoom(requireActivity(), room?.roomCode ?: "", room?.id ?: "")
        }
    }
}

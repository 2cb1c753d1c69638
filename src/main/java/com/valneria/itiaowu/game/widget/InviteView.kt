package com.valneria.itiaowu.game.widget

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.helpers.loadImage
import com.hjq.window.EasyWindow
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.LayoutGameInviteBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.game.entity.RefuseParam
import com.valneria.itiaowu.game.viewmodel.FunGameViewModel
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequestInScope

/**
 * The floating "play with me" invitation from a push: accept joins the room, refuse tells the server, either closes it.
 */
class InviteView(
    private val activity: FragmentActivity,
    private val msgInfo: CustomPushInfo,
    private val windowTag: String,
) : FrameLayout(activity) {

    val binding = LayoutGameInviteBinding.inflate(LayoutInflater.from(activity), this, true)

    init {
        binding.avatar.loadImage(msgInfo.studentAvatar)
        binding.gameCover.loadImage(msgInfo.cover)
        binding.username.text = msgInfo.studentName
        binding.inviteInfo.text = "邀请你一起玩${msgInfo.gameName ?: ""}"
        binding.recentPlay.isVisible = msgInfo.isRecently == "1"
        binding.closeIcon.setDebouncedClickListener { close() }
        binding.rejectButton.setDebouncedClickListener {
            launchRequestInScope(request = { getApiService().refuseInvite(RefuseParam(msgInfo.messageId ?: "")) }, onSuccess = {})
            close()
        }
        binding.agreeButton.setDebouncedClickListener {
            close()
            FunGameViewModel().joinRoom(activity, msgInfo.roomCode ?: "", msgInfo.roomId ?: "")
        }
    }

    private fun close() {
        EasyWindow.cancelByTag(windowTag)
        LiveEventBus.get<Boolean>("event_invite_pop_close").post(true)
    }
}

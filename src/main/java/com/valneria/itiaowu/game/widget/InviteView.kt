/*
 * Builds the invitation card from a CustomPushInfo and ties its buttons to the EasyWindow found by
 * windowTag. Answers travel only as message ids on two LiveEventBus channels. Accepting also
 * starts GameUnityActivity with the room's ids.
 */
package com.valneria.itiaowu.game.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.helpers.loadImage
import com.hjq.window.EasyWindow
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.LayoutGameInviteBinding
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.game.entity.CustomPushInfo

/**
 * Floating game-invitation window (shown through EasyWindow under windowTag): accept opens the
 * game room, reject or close drops it; both answers are posted for the message list.
 */
class InviteView(context: Context, private val msgInfo: CustomPushInfo, private val windowTag: String) : FrameLayout(context) {
    private val binding = LayoutGameInviteBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.avatar.loadImage(msgInfo.studentAvatar)
        binding.gameCover.loadImage(msgInfo.cover)
        binding.username.text = msgInfo.studentName
        // The invitation text falls back to the game name when content is null.
        binding.inviteInfo.text = msgInfo.content ?: msgInfo.gameName
        binding.recentPlay.visibility = if (msgInfo.isRecently == "1") View.VISIBLE else View.GONE
        // Closing posts nothing, so the message stays unanswered.
        binding.closeIcon.setDebouncedClickListener { EasyWindow.cancelByTag(windowTag) }
        binding.rejectButton.setDebouncedClickListener {
            // A null message id is posted as an empty string.
            LiveEventBus.get<String>("event_refuse_game_invite").post(msgInfo.messageId ?: "")
            EasyWindow.cancelByTag(windowTag)
        }
        binding.agreeButton.setDebouncedClickListener {
            // The window is cancelled before the game starts. If the view's context is not a
            // FragmentActivity, the event is still posted but no game opens.
            LiveEventBus.get<String>("event_agree_game_invite").post(msgInfo.messageId ?: "")
            EasyWindow.cancelByTag(windowTag)
            (context as? FragmentActivity)?.let {
                GameUnityActivity.start(it, msgInfo.gameId ?: "", roomId = msgInfo.roomId, roomCode = msgInfo.roomCode)
            }
        }
    }
}

/*
 * Inflates the badge into itself and shows the given count, both at construction and later through
 * setDataCount.
 */
package com.valneria.itiaowu.game.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneria.itiaowu.databinding.LayoutGameInviteDragBinding

/**
 * The draggable badge with the number of unanswered game invitations.
 */
class InviteDragView(context: Context, dataCount: Int) : FrameLayout(context) {

    val binding = LayoutGameInviteDragBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setDataCount(dataCount)
    }

    fun setDataCount(count: Int) {
        // The number is shown as it is, with no cap, e.g. 12 shows "12".
        binding.tvCount.text = count.toString()
    }
}

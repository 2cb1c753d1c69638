/*
 * Item animator that runs no animations: each animate method returns false, telling RecyclerView
 * there is nothing pending, and isRunning always reports false.
 */
package com.valneria.itiaowu.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Open so a subclass can override only the kinds of change it wants to animate.
 */
open class ItemAnimator: SimpleItemAnimator() {
    override fun runPendingAnimations() {

    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        return false
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {

        return false
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {

    }

    override fun endAnimations() {

    }

    override fun isRunning(): Boolean {
        return false
    }

}

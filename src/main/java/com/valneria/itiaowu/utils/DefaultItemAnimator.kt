package com.valneria.itiaowu.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * androidx's DefaultItemAnimator with its removal step open to subclasses (HomeworkItemAnimator):
 * each pending removal runs through animateRemoveImpl, which by default hands it back to androidx.
 */
open class DefaultItemAnimator : androidx.recyclerview.widget.DefaultItemAnimator() {
    val mRemoveAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean = pendingRemovals.add(holder)

    override fun runPendingAnimations() {
        pendingRemovals.toList().also { pendingRemovals.clear() }.forEach { animateRemoveImpl(it) }
        super.runPendingAnimations()
    }

    open fun animateRemoveImpl(holder: RecyclerView.ViewHolder?) {
        holder ?: return
        mRemoveAnimations.remove(holder)
        super.animateRemove(holder)
    }

    override fun isRunning() = pendingRemovals.isNotEmpty() || mRemoveAnimations.isNotEmpty() || super.isRunning()

    fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }
}

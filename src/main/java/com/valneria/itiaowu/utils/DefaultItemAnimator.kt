package com.valneria.itiaowu.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * androidx's DefaultItemAnimator with its remove step open: removals queued by animateRemove run
 * through animateRemoveImpl, and a subclass that animates one itself keeps it in mRemoveAnimations
 * until it calls dispatchFinishedWhenDone.
 */
open class DefaultItemAnimator : androidx.recyclerview.widget.DefaultItemAnimator() {
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    val mRemoveAnimations = ArrayList<RecyclerView.ViewHolder>()

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        pendingRemovals.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        val removals = ArrayList(pendingRemovals)
        pendingRemovals.clear()
        removals.forEach { animateRemoveImpl(it) }
        super.runPendingAnimations()
    }

    /** The default removal: androidx's fade out, which tracks the holder itself. */
    open fun animateRemoveImpl(holder: RecyclerView.ViewHolder?) {
        holder ?: return
        mRemoveAnimations.remove(holder)
        super.animateRemove(holder)
        super.runPendingAnimations()
    }

    fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean =
        pendingRemovals.isNotEmpty() || mRemoveAnimations.isNotEmpty() || super.isRunning()

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        if (pendingRemovals.remove(item)) dispatchRemoveFinished(item)
        // Cancelling runs the subclass's end listener, which resets the view and dispatches.
        if (item in mRemoveAnimations) item.itemView.animate().cancel()
        super.endAnimation(item)
    }

    override fun endAnimations() {
        pendingRemovals.forEach { dispatchRemoveFinished(it) }
        pendingRemovals.clear()
        ArrayList(mRemoveAnimations).forEach { it.itemView.animate().cancel() }
        super.endAnimations()
    }
}

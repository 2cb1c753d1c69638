/*
 * Item animator whose remove animation shrinks a row to nothing, half-fades it and slides it
 * toward the screen point targetX, targetY over 600 ms; FrameLayout items fall back to the
 * parent's remove animation.
 */
package com.valneria.itiaowu.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.common.functions.getScreenLocation

class HomeworkItemAnimator(val targetX:Float, val targetY:Float): DefaultItemAnimator() {
    init {
        removeDuration = 600
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder?) {
        holder?:return
        val view = holder.itemView
        mRemoveAnimations.add(holder)
        val viewAnimator = view.animate()
        if (view is FrameLayout) {
            super.animateRemoveImpl(holder)
            return
        }
        // dx and dy run from the item's centre on screen to the target: an item at (100, 200)
        // sized 200×100 has centre (200, 250), so target (500, 50) gives dx 300 and dy −200.
        val screenLocation = getScreenLocation(view)
        val itemX = screenLocation[0] + view.width/2
        val itemY = screenLocation[1] + view.height/2
        val dx = targetX - itemX
        val dy = targetY - itemY
        ILogHelper.info("MyTest", "target: ${targetX}, ${targetY}   item: ${itemX}, ${itemY}  dx: $dx, dy: $dy")
        viewAnimator.setDuration(removeDuration)
        viewAnimator.scaleX(0f)
        viewAnimator.scaleY(0f)
        viewAnimator.alpha(0.5f)
        viewAnimator.translationX(dx.toFloat())
        viewAnimator.translationY(dy.toFloat())
        viewAnimator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                dispatchRemoveStarting(holder)
            }

            // Scale, alpha and translation are reset before completion is reported, since the
            // holder's view may be reused and would otherwise show up shrunk and moved.
            override fun onAnimationEnd(animation: Animator) {
                viewAnimator.setListener(null)
                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
                view.translationX = 0f
                view.translationY = 0f
                dispatchRemoveFinished(holder)

                // 从动画列表中移除
                mRemoveAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }

        })
        viewAnimator.start()
    }

}

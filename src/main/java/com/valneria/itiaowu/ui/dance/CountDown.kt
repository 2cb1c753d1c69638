/*
 * Waits 200 ms, then shows 3, 2 and 1 at one-second intervals (i = 0..2 gives 3 - i), hides the
 * countdown overlay and logs the current index.
 */
package com.valneria.itiaowu.ui.dance

import android.view.View
import com.valneria.itiaowu.utils.ILogHelper
import kotlinx.coroutines.delay

class CountDown(private val activity: DrainageClassActivity){

    suspend operator fun invoke() {
        delay(200)
        for (i in 0..2) {
            activity.createBinding().countDownText.text = (3 - i).toString()
            delay(1000)
        }
        activity.createBinding().flCountDown.visibility = View.GONE
        ILogHelper.info(activity.tag, "countDownToStart: ${activity.curIndex}")
    }

}

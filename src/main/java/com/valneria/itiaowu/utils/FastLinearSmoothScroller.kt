/*
 * Smooth scroller for RecyclerView that moves at 80 ms per inch and stops with the target view
 * centred in the visible box.
 */
package com.valneria.itiaowu.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class FastLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return millisPerInch / displayMetrics.densityDpi
    }

    private val millisPerInch = 80f

    /**
     * Centres the view: box 0–1000 and view 100–300 give 500 − 200 = 300 px.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart+(viewEnd-viewStart)/2)
    }

}

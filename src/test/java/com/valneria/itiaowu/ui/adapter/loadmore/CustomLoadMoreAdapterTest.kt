/*
 * Checks that the paging footer shows exactly one of its four state views for each load state, and
 * that tapping the failed view reaches the listener's retry callback. One holder is created with
 * LoadState.None and then rebound through three states. Each bind must therefore hide whatever
 * view the previous state left visible.
 */
package com.valneria.itiaowu.ui.adapter.loadmore

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomLoadMoreAdapterTest {

    /**
     * Gives the visibility of the four state views in a fixed order: complete, loading, failed,
     * end.
     */
    private fun visible(holder: CustomLoadMoreHolder) = with(holder.binding) {
        listOf(flLoadingComplete, flLoading, flLoadingFailed, flLoadingEnd).map { it.visibility == View.VISIBLE }
    }

    @Test
    fun footerShowsOneViewPerPagingStateAndItsTapsReachTheListener() {
        val calls = mutableListOf<String>()
        val adapter = CustomLoadMoreAdapter()
        adapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() { calls += "load" }
            override fun onFailRetry() { calls += "retry" }
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), LoadState.None)

        // Incomplete shows the first view, Complete the end view, and Error the failed view,
        // always on the same holder.
        adapter.onBindViewHolder(holder, LoadState.NotLoading.Incomplete)
        assertEquals(listOf(true, false, false, false), visible(holder))
        adapter.onBindViewHolder(holder, LoadState.NotLoading.Complete)
        assertEquals(listOf(false, false, false, true), visible(holder))
        adapter.onBindViewHolder(holder, LoadState.Error(RuntimeException()))
        assertEquals(listOf(false, false, true, false), visible(holder))

        // Only "retry" is recorded. The failed view's click goes to onFailRetry, and none of the
        // three binds called onLoad.
        holder.binding.flLoadingFailed.performClick()
        assertEquals(listOf("retry"), calls)
    }
}

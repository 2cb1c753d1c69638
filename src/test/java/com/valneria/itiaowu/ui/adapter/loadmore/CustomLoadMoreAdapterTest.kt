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
    private val adapter = CustomLoadMoreAdapter()
    private val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), LoadState.None)

    /** Which footer view is shown, as complete/loading/failed/end flags. */
    private fun shown(state: LoadState): List<Boolean> {
        adapter.onBindViewHolder(holder, state)
        return with(holder.binding) {
            listOf(flLoadingComplete, flLoading, flLoadingFailed, flLoadingEnd).map { it.visibility == View.VISIBLE }
        }
    }

    @Test
    fun tappingTheFooterLoadsTheNextPageAndFailureOffersRetry() {
        val calls = mutableListOf<String>()
        adapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() { calls += "load" }
            override fun onFailRetry() { calls += "retry" }
        })
        assertEquals(listOf(true, false, false, false), shown(LoadState.NotLoading(false)))
        holder.binding.flLoadingComplete.performClick()
        assertEquals(LoadState.Loading, adapter.loadState)
        assertEquals(listOf(false, true, false, false), shown(adapter.loadState))
        assertEquals(listOf(false, false, true, false), shown(LoadState.Error(RuntimeException())))
        holder.binding.flLoadingFailed.performClick()
        assertEquals(listOf("load", "retry"), calls)
    }

    @Test
    fun endOfDataAndNoneBothShowTheEndView() {
        assertEquals(listOf(false, false, false, true), shown(LoadState.NotLoading(true)))
        assertEquals(listOf(false, false, false, true), shown(LoadState.None))
    }
}

/*
 * Drives the load-more footer with the layout and view ids from the BaseQuickAdapter library's own
 * resources instead of a project layout. getStateViewType returns the same layout id for every
 * state. TrailingLoadStateVH inflates that layout and finds the four state views once, and
 * onBindViewHolder shows one of them per state. Taps on the fail view go to the base adapter's
 * retry call, and taps on the complete view go to its load-more call.
 */
package com.valneria.itiaowu.ui.adapter.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.R
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

/**
 * isAutoLoadMore is passed straight to TrailingLoadStateAdapter and is false unless the caller
 * sets it.
 */
class DefaultLoadMoreAdapter(
    isAutoLoadMore: Boolean = false,
) : TrailingLoadStateAdapter<DefaultLoadMoreAdapter.TrailingLoadStateVH>(isAutoLoadMore) {


    private fun retryLoad(view: View) {
        invokeFailRetry()
    }

    private fun loadNextPage(view:View) {
        invokeLoadMore()
    }

    override fun getStateViewType(loadState: LoadState): Int {
        // A single view type for every state means any footer holder can be rebound to any state.
        return R.layout.brvah_trailing_load_more
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): TrailingLoadStateVH {
        val vh = TrailingLoadStateVH(parent)
        vh.failView.setOnClickListener {
            retryLoad(it)
        }
        vh.completeView.setOnClickListener {
            loadNextPage(it)
        }
        return vh
    }

    override fun onBindViewHolder(holder: TrailingLoadStateVH, loadState: LoadState) {

        when (loadState) {
            is LoadState.Error -> {
                holder.completeView.visibility = View.GONE
                holder.failView.visibility = View.VISIBLE
                holder.loadingView.visibility = View.GONE
                holder.endView.visibility = View.GONE
            }

            is LoadState.Loading -> {
                holder.completeView.visibility = View.GONE
                holder.failView.visibility = View.GONE
                holder.endView.visibility = View.GONE
                holder.loadingView.visibility = View.VISIBLE
            }

            is LoadState.None -> {
                // 填充为空，或者不填充时，显示的页面
                holder.completeView.visibility = View.GONE
                // Unlike CustomLoadMoreAdapter, None hides all four views here, leaving an empty
                // footer.
                holder.failView.visibility = View.GONE
                holder.endView.visibility = View.GONE
                holder.loadingView.visibility = View.GONE
            }

            is LoadState.NotLoading -> {
                // endOfPaginationReached chooses between the end view, meaning no more pages, and
                // the complete view, which the user taps to load the next page.
                if (loadState.endOfPaginationReached) {
                    holder.completeView.visibility = View.GONE
                    holder.failView.visibility = View.GONE
                    holder.endView.visibility = View.VISIBLE
                    holder.loadingView.visibility = View.GONE
                } else {
                    holder.completeView.visibility = View.VISIBLE
                    holder.failView.visibility = View.GONE
                    holder.endView.visibility = View.GONE
                    holder.loadingView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * By default, view is inflated from brvah_trailing_load_more into parent without being
     * attached, so callers pass only parent. The four findViewById lookups run once per holder,
     * not on every bind.
     */
    class TrailingLoadStateVH(parent: ViewGroup,
                              view: View = LayoutInflater.from(parent.context).inflate(
                                  R.layout.brvah_trailing_load_more,
                                  parent,
                                  false
                              )
    ) : RecyclerView.ViewHolder(view) {
        val completeView: View = itemView.findViewById(R.id.load_more_load_complete_view)
        val loadingView: View = itemView.findViewById(R.id.load_more_loading_view)
        val failView: View = itemView.findViewById(R.id.load_more_load_fail_view)
        val endView: View = itemView.findViewById(R.id.load_more_load_end_view)
    }
}

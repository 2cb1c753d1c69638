package com.valneria.itiaowu.ui.adapter.loadmore

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.valneria.itiaowu.databinding.ItemLoadMoreViewBinding

/**
 * false turns off auto loading, so the next page loads only when the complete view is tapped.
 */
class CustomLoadMoreAdapter : TrailingLoadStateAdapter<CustomLoadMoreHolder>(false) {
    /**
     * Each handled state shows exactly one of the four footer views.
     */
    override fun onBindViewHolder(holder: CustomLoadMoreHolder, loadState: LoadState) {
        when (loadState) {
            is LoadState.Error -> {
                holder.binding.loadingCompleteLayout.visibility = View.GONE
                holder.binding.loadingLayout.visibility = View.GONE
                holder.binding.loadingFailedLayout.visibility = View.VISIBLE
                holder.binding.loadingEndLayout.visibility = View.GONE
            }

            LoadState.Loading -> {
                holder.binding.loadingCompleteLayout.visibility = View.GONE
                holder.binding.loadingLayout.visibility = View.VISIBLE
                holder.binding.loadingFailedLayout.visibility = View.GONE
                holder.binding.loadingEndLayout.visibility = View.GONE
            }

            else -> {
                when (loadState) {
                    // Unlike DefaultLoadMoreAdapter, None shows the end view here, so an empty or
                    // unfilled list still reads as no more data.
                    LoadState.None -> {
                        //填充为空，或者不填充时，显示的页面,显示没有更多数据的布局
                        holder.binding.loadingCompleteLayout.visibility = View.GONE
                        holder.binding.loadingLayout.visibility = View.GONE
                        holder.binding.loadingFailedLayout.visibility = View.GONE
                        holder.binding.loadingEndLayout.visibility = View.VISIBLE
                    }

                    is LoadState.NotLoading -> {
                        // When the end is reached the end view shows. Otherwise the tap-to-load
                        // view shows.
                        if (loadState.endOfPaginationReached) {
                            holder.binding.loadingCompleteLayout.visibility = View.GONE
                            holder.binding.loadingLayout.visibility = View.GONE
                            holder.binding.loadingFailedLayout.visibility = View.GONE
                            holder.binding.loadingEndLayout.visibility = View.VISIBLE
                        } else {
                            holder.binding.loadingCompleteLayout.visibility = View.VISIBLE
                            holder.binding.loadingLayout.visibility = View.GONE
                            holder.binding.loadingFailedLayout.visibility = View.GONE
                            holder.binding.loadingEndLayout.visibility = View.GONE
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun retryLoad(view: View) {
        invokeFailRetry()
    }

    private fun loadNextPage(view: View) {
        invokeLoadMore()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): CustomLoadMoreHolder {
        val binding = ItemLoadMoreViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val vh = CustomLoadMoreHolder(binding)
        // Listeners are attached once when the holder is created, because bind runs again on every
        // state change.
        vh.binding.loadingFailedLayout.setOnClickListener {
            retryLoad(it)
        }
        vh.binding.loadingCompleteLayout.setOnClickListener {
            loadNextPage(it)
        }
        return vh
    }
}

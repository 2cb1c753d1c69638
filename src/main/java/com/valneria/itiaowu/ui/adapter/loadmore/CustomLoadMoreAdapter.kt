/*
 * Drives a custom footer at the end of a paged list from the load state that the base
 * TrailingLoadStateAdapter reports. onCreateViewHolder inflates ItemLoadMoreViewBinding and wires
 * the failed frame to retry and the complete frame to load more. onBindViewHolder shows exactly
 * one of four frames for the current state. Because a GONE frame takes no taps, the state alone
 * decides whether a tap retries or fetches the next page.
 */
package com.valneria.itiaowu.ui.adapter.loadmore

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.valneria.itiaowu.databinding.ItemLoadMoreViewBinding

class CustomLoadMoreAdapter : TrailingLoadStateAdapter<CustomLoadMoreHolder>(false) {
    /**
     * The Error, Loading, None and NotLoading branches each set all four frames, so a recycled
     * footer never keeps a frame from an earlier state.
     */
    override fun onBindViewHolder(holder: CustomLoadMoreHolder, loadState: LoadState) {
        when (loadState) {
            is LoadState.Error -> {
                holder.binding.flLoadingComplete.visibility = View.GONE
                holder.binding.flLoading.visibility = View.GONE
                holder.binding.flLoadingFailed.visibility = View.VISIBLE
                holder.binding.flLoadingEnd.visibility = View.GONE
            }

            LoadState.Loading -> {
                holder.binding.flLoadingComplete.visibility = View.GONE
                holder.binding.flLoading.visibility = View.VISIBLE
                holder.binding.flLoadingFailed.visibility = View.GONE
                holder.binding.flLoadingEnd.visibility = View.GONE
            }

            else -> {
                when (loadState) {
                    // None looks the same as a NotLoading with endOfPaginationReached: only
                    // flLoadingEnd is shown.
                    LoadState.None -> {
                        //填充为空，或者不填充时，显示的页面,显示没有更多数据的布局
                        holder.binding.flLoadingComplete.visibility = View.GONE
                        holder.binding.flLoading.visibility = View.GONE
                        holder.binding.flLoadingFailed.visibility = View.GONE
                        holder.binding.flLoadingEnd.visibility = View.VISIBLE
                    }

                    is LoadState.NotLoading -> {
                        if (loadState.endOfPaginationReached) {
                            holder.binding.flLoadingComplete.visibility = View.GONE
                            holder.binding.flLoading.visibility = View.GONE
                            holder.binding.flLoadingFailed.visibility = View.GONE
                            holder.binding.flLoadingEnd.visibility = View.VISIBLE
                        } else {
                            // More pages remain, so the complete frame shows, and tapping it calls
                            // loadNextPage.
                            holder.binding.flLoadingComplete.visibility = View.VISIBLE
                            holder.binding.flLoading.visibility = View.GONE
                            holder.binding.flLoadingFailed.visibility = View.GONE
                            holder.binding.flLoadingEnd.visibility = View.GONE
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun retryLoad(view: View) {
        // Hands off to the base adapter's retry path; it is reached only from the failed frame.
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
        // Listeners are set once per holder here rather than in onBindViewHolder, since the
        // actions never change with the state; only visibility does.
        vh.binding.flLoadingFailed.setOnClickListener {
            retryLoad(it)
        }
        vh.binding.flLoadingComplete.setOnClickListener {
            loadNextPage(it)
        }
        return vh
    }
}

/*
 * Shows one paged ranking list, asking for ranking type "1" when the position argument is 0 and
 * "2" otherwise, and fetching further pages as the user reaches the end of the list. The first
 * request runs on the first onResume; later resumes only re-post the cached ranking info of the
 * current user on the event bus. Each successful response fills or extends the RankingAdapter and
 * sets the trailing load state, and the load-more listener answers that footer by advancing page
 * and calling requestData again.
 */
package com.valneria.itiaowu.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getIntArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentRankingBinding
import com.valneria.itiaowu.entity.UserRankingInfo
import com.valneria.itiaowu.entity.param.RankingParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.adapter.RankingAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.DefaultLoadMoreAdapter

class RankingPagerFragment : Fragment(R.layout.fragment_ranking) {
    private val binding by viewBinding { fragment: Fragment -> FragmentRankingBinding.bind(fragment.requireView()) }
    private var page = 1
    private var pageSize = 20
    private var hasLoaded = false
    private var userRankingInfo: UserRankingInfo? = null
    private val position by lazy { getIntArgument("position") }

    private val adapter by lazy { RankingAdapter() }

    /**
     * Wraps the list adapter with a trailing load-state footer; the RecyclerView is given the
     * helper's combined adapter, not the plain RankingAdapter.
     */
    private val concatAdapter by lazy {
        val loadMoreAdapter: TrailingLoadStateAdapter<DefaultLoadMoreAdapter.TrailingLoadStateVH> =
            DefaultLoadMoreAdapter()
        loadMoreAdapter.setOnLoadMoreListener(LoadMoreListener(this))
        QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()
    }


    override fun onResume() {
        super.onResume()
        // hasLoaded turns true on both success and error, so a failed first request is not
        // repeated on resume; only the footer's retry sends it again.
        if (!hasLoaded) {
            requestData()
        } else {
            userRankingInfo?.let { rankingInfo ->
                LiveEventBus.get<UserRankingInfo>("event_user_ranking_info").post(rankingInfo)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = concatAdapter.adapter
        }
    }

    private fun requestData() {
        val pantType = if (position == 0) "1" else "2"
        launchRequest(
            request = {
                getApiService().getRankingInfo(
                    RankingParam(pageNum = page, type = pantType)
                )
            },
            onSuccess = {
                hasLoaded = true
                it?.userRankingInfoVO?.let { rankingInfo ->
                    userRankingInfo = rankingInfo
                    // The organization name arrives on the outer response, so it is copied onto
                    // the user's info before that info is posted.
                    rankingInfo.organizationName = it.organizationName
                    LiveEventBus.get<UserRankingInfo>("event_user_ranking_info").post(rankingInfo)
                }

                val data = it?.userRankingInfoVOS?.records
                val total = it?.userRankingInfoVOS?.total ?: 0
                if (page == 1) {
                    adapter.submitList(data)
                } else {
                    if (!data.isNullOrEmpty()) {
                        adapter.addAll(data)
                    } else {
                        concatAdapter.trailingLoadState = LoadState.NotLoading(true)
                    }
                }
                if (adapter.itemCount >= total) {
                    concatAdapter.trailingLoadState = LoadState.NotLoading(true)
                } else {
                    concatAdapter.trailingLoadState = LoadState.NotLoading(false)
                }
            },
            onError = {
                hasLoaded = true
                concatAdapter.trailingLoadState = LoadState.Error(RuntimeException("加载出错"))
            })
    }

    class LoadMoreListener(private val fragment: RankingPagerFragment) : TrailingLoadStateAdapter.OnTrailingListener {
        override fun onLoad() {
            fragment.page++
            fragment.requestData()
        }

        /**
         * page was already advanced by onLoad, so a retry asks for that same page again.
         */
        override fun onFailRetry() {
            fragment.requestData()
        }

    }

}

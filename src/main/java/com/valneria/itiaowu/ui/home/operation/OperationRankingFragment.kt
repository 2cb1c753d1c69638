/*
 * Shows a vertical ranking list, fetched for the type given in the fragment arguments.
 * onViewCreated sets up the list and its spacing. onResume sends the request for as long as
 * dataLoaded is false, so returning to the page retries after an error but not after a success.
 * Any records that come back go to the adapter. A missing or empty list, or a failed request,
 * shows a toast instead.
 */
package com.valneria.itiaowu.ui.home.operation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.showDefaultToast
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStringArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.entity.param.RankingParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.adapter.OperationRankingAdapter
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration

class OperationRankingFragment : Fragment(R.layout.fragment_operation_ranking) {

    private val binding by viewBinding(BindingFactory())
    private var dataLoaded = false
    private val adapter by lazy { OperationRankingAdapter() }
    /**
     * Falls back to "1" when no argument was set; it is read once, on first use.
     */
    private val rankingType by lazy { getStringArgument("ranking_type", "1") }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            loadRanking()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvRanking) {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = this@OperationRankingFragment.adapter
            // 8dp converted to pixels
            val density = getCurrentResources().displayMetrics.density
            // At density 2.0, 8 × 2 + 0.5 = 16.5, which toInt truncates to 16 px, so the +0.5
            // rounds to the nearest pixel.
            addItemDecoration(LinearItemDecoration((8f * density + 0.5f).toInt()))
        }
    }

    private fun loadRanking() {
        launchRequest(request = {
            getApiService().getRankingList(RankingParam(1, 500, rankingType))
        }, onSuccess = { ranking ->
            dataLoaded = true
            ranking?.userRankingInfoVOS?.records?.takeIf { it.isNotEmpty() }?.let {
                // Only a non-empty record list reaches the adapter. A null response, a null field
                // or an empty list falls through the elvis operator to the toast.
                adapter.submitList(it)
            } ?: showDefaultToast("排行榜为空")
        }, onError = {
            dataLoaded = false
            showDefaultToast(it ?: "网络错误")
        })
    }
}

/** Sets the ranking type the page shows ("1" by week, "3" in total). */
fun OperationRankingFragment.withArgument(type: String) = apply { arguments = Bundle().apply { putString("ranking_type", type) } }

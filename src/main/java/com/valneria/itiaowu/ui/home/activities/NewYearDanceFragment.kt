/*
 * Shows the New Year dance list in a two-column grid and fetches it when the view is created and
 * again on retry. loadData moves the loading view through its loading, empty, error and content
 * states and hands results to the adapter. The record button calls the hosting StarTheaterActivity
 * only when the fragment sits in one.
 */
package com.valneria.itiaowu.ui.home.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentNewYearDanceBinding
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.widget.decoration.GridItemDecoration

class NewYearDanceFragment : Fragment(R.layout.fragment_new_year_dance) {

    /**
     * Binds the view that is already inflated, so it may only run after onCreateView has returned
     * a view, since requireView throws otherwise.
     */
    private class ViewBindingFactory : (Fragment) -> FragmentNewYearDanceBinding {
        override fun invoke(fragment: Fragment): FragmentNewYearDanceBinding {
            return FragmentNewYearDanceBinding.bind(fragment.requireView())
        }
    }

    private val binding by viewBinding(ViewBindingFactory())

    /**
     * Built on first access and held by the fragment, so the same adapter is reused if the view is
     * recreated.
     */
    val adapter by lazy { createAdapter() }

    /**
     * Null when hosted by any other activity or when detached, which makes the record tap do
     * nothing.
     */
    private fun getTheaterActivity(): StarTheaterActivity? =
        activity as? StarTheaterActivity

    private fun loadData() {
        binding.loadingView.showLoading()
        launchRequest(
            request = { getApiService().getNewYearDanceList() },
            onSuccess = { list ->
                if (list.isNullOrEmpty()) {
                    binding.loadingView.showEmpty()
                } else {
                    adapter.submitList(list)
                    binding.loadingView.setViewVisible()
                }
            },
            onError = { binding.loadingView.showError() },
        )
    }

    private fun onRecordClick() {
        getTheaterActivity()?.openWithCameraPermission()
    }

    private fun onRetry() {
        loadData()
    }

    private fun createAdapter() = NewYearDanceAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvVideo.let { rv ->
            rv.adapter = adapter
            rv.layoutManager = GridLayoutManager(activity, 2)
            // dp to px, rounded
            val columnSpacing = (3 * getCurrentResources().displayMetrics.density + 0.5F).toInt()
            val rowSpacing = (12 * getCurrentResources().displayMetrics.density + 0.5F).toInt()
            rv.addItemDecoration(
                GridItemDecoration(
                    rowSpacing = rowSpacing,
                    columnSpacing = columnSpacing
                )
            )
        }
        binding.tvRecord.setDebouncedClickListener {
            onRecordClick()
        }
        // Retry runs the same request again and first puts the view back into its loading state.
        binding.loadingView.setOnRetryListener { onRetry() }
        loadData()
    }
}

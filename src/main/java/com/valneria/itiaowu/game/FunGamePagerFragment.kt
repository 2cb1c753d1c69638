/*
 * Shows one page of games in a three-column grid, filtered by a game state passed in the fragment
 * arguments. Loading goes through FunGameViewModel: onResume starts it, the games LiveData fills
 * the adapter, and the loading LiveData clears the list whenever a new load begins. The
 * hasLoadedData flag is shared by these callbacks and decides whether onResume or a purchase event
 * triggers a fetch.
 */
package com.valneria.itiaowu.game

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.common.functions.getStringArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentFunGameBinding
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.game.adapter.FunGameAdapter
import com.valneria.itiaowu.game.viewmodel.FunGameViewModel
import com.valneria.itiaowu.widget.decoration.GridItemDecoration

class FunGamePagerFragment : Fragment(R.layout.fragment_fun_game) {

    private val binding by viewBinding(FragmentFunGameBinding::bind)
    private val adapter by lazy { createAdapter() }
    private val viewModel: FunGameViewModel by viewModels()
    /**
     * An empty state is sent to loadGames as null in every call below.
     */
    private val gameState by lazy { getStringArgument(ARG_GAME_STATE) }
    /**
     * Set only when a list arrives and cleared when a load starts, so it is false both before the
     * first result and during any reload.
     */
    private var hasLoadedData = false

    private fun createAdapter(): FunGameAdapter {
        return FunGameAdapter()
    }

    private fun initEmptyState() {
    }

    private fun observeData() {
        viewModel.games.observe(viewLifecycleOwner, ::onListLoaded)
        viewModel.getLoading().observe(viewLifecycleOwner, ::onLoadingChanged)

        LiveEventBus.get("event_buy_game_success", Boolean::class.javaObjectType).observe(viewLifecycleOwner) {
            onBuySuccess(it)
        }

    }

    private fun onListLoaded(list: ArrayList<FunGameInfo>?) {
        hasLoadedData = true
        adapter.submitList(list)
        // The loading view stays visible with a null or empty result so it can show the empty or
        // retry state.
        binding.loadingView.setViewVisible(list.isNullOrEmpty())
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        // Only true is acted on; when loading ends, onListLoaded hides the view, so false and null
        // are ignored.
        if (isLoading == true) {
            hasLoadedData = false
            adapter.submitList(null)
            binding.loadingView.showLoading()
        }
    }

    private fun onBuySuccess(isSuccess: Boolean) {
        // A purchase reloads only pages that already showed data; a page still loading picks up
        // fresh data from its current request.
        if (hasLoadedData) {
            viewModel.loadGames(gameState.takeIf { it.isNotEmpty() })
        }
    }

    private fun onRetry() {
        viewModel.loadGames(gameState.takeIf { it.isNotEmpty() })
    }

    private var isPageResumed = false

    override fun onPause() {
        super.onPause()
        isPageResumed = false
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
        // Returning to a page whose list is already loaded does not fetch again.
        if (!hasLoadedData) {
            binding.loadingView.showLoading()
            viewModel.loadGames(gameState.takeIf { it.isNotEmpty() })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvGame) {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = this@FunGamePagerFragment.adapter
            // 14dp converted to pixels
            val rowSpacing = (14 * getAppResources().displayMetrics.density + 0.5f).toInt()
            addItemDecoration(
                GridItemDecoration(
                    rowSpacing = rowSpacing,
                    columnSpacing = rowSpacing
                )
            )
        }
        binding.loadingView.setOnRetryListener {
            onRetry()
        }
        // Observers are bound to viewLifecycleOwner, so they are registered here, once the view
        // exists.
        observeData()
        initEmptyState()
    }

    companion object {

        private const val ARG_GAME_STATE = "game_state"

        /**
         * The state goes into the arguments so it survives fragment re-creation.
         */
        fun newInstance(gameState: String?): FunGamePagerFragment {
            return FunGamePagerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_GAME_STATE, gameState)
                }
            }
        }
    }
}

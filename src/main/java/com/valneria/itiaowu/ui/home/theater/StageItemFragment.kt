/*
 * Shows one tab of theater stages in a two-column grid and keeps the highlighted stage in sync
 * with app-wide bus events. Its "stage_type" argument decides which view-model load runs: "8888"
 * and "9999" each have their own loader, and any other value loads by type. onResume starts the
 * first load only until the list LiveData has delivered data. The bus observers and the list
 * observer are all tied to the view lifecycle, so they are registered again each time
 * onViewCreated runs. A purchase event updates the selection, the favorite state and the shared
 * DanceController stage, then reloads the list.
 */
package com.valneria.itiaowu.ui.home.theater

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getOptionalStringArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentTheaterItemBinding
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.ui.adapter.theater.TheaterStageAdapter
import com.valneria.itiaowu.ui.viewmodel.StageViewModel
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import app.dance.playback.DanceController

class StageItemFragment : Fragment(R.layout.fragment_theater_item) {

    /**
     * Starts as the "stage_id" argument and is replaced by the id from each purchase event; a null
     * id becomes "-1" before it reaches the adapter.
     */
    private var selectedStageId: String? = null
    private val binding by viewBinding { FragmentTheaterItemBinding.bind(requireView()) }
    private val adapter by lazy { TheaterStageAdapter() }
    private val viewModel: StageViewModel by viewModels()

    private val stageType by lazy {
        getOptionalStringArgument("stage_type")
    }

    // 记录当前 Fragment 是否处于 Resume 状态
    private var isResumed = false
    // 记录当前 Fragment 是否已经收到过列表数据
    private var dataLoaded = false


    companion object {
        /**
         * @param stageId 选中的舞台id
         * @param stageType 舞台类型
         * @return StageItemFragment
         */
        fun newInstance(stageId: String, stageType: String): StageItemFragment {
            val fragment = StageItemFragment()
            val args = Bundle()
            args.putString("stage_id", stageId)
            args.putString("stage_type", stageType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null stageType matches neither special code, so it falls to the else branch and is passed
     * to loadStagesByType as null.
     */
    private fun loadStages() {
        when {
            stageType == "8888" -> {
                viewModel.loadStages()
            }

            stageType == "9999" -> {
                viewModel.loadStageTypes()
            }

            // 其他类型按类型加载
            else -> {
                viewModel.loadStagesByType(stageType)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeEvents() {

        LiveEventBus
            .get("event_update_net_finish_sticker_stage", TheaterParam::class.java)
            .observe(viewLifecycleOwner) { sticker ->
                sticker.selectStageInfo?.let {
                    // The whole list is redrawn because a selection change can move the highlight
                    // to any row; a missing id becomes "-1".
                    adapter.selectedId = it.id ?:"-1"
                    adapter.notifyDataSetChanged()
                }
            }

        LiveEventBus
            .get("event_select_stage", TheaterStageInfo::class.java)
            .observe(viewLifecycleOwner) { stage ->
                adapter.selectedId = stage.id ?:"-1"
                adapter.notifyDataSetChanged()
            }

        // This observer is bound to the view lifecycle because it touches binding, and the bus
        // observers are bound to the view lifecycle as well.
        viewModel.stageListLiveData.observe(viewLifecycleOwner) { data ->
            //观察加载数据完成标志
            dataLoaded = true
            // The same null-or-empty check sets both views, so exactly one of the empty view and
            // the grid is visible.
            adapter.submitList(data)
            binding.llEmptyView.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.rvTheater.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        LiveEventBus
            .get("event_buy_stage_success", TheaterStageInfo::class.java)
            .observe(viewLifecycleOwner) { stage ->

                selectedStageId = stage.id
                adapter.selectedId = selectedStageId ?:"-1"
                viewModel.toggleFavorite(selectedStageId)

                // The purchased stage is stored on the shared DanceController before any reload,
                // so it is already set when the list refreshes.
                DanceController.theaterStageInfo=stage
                //当前可见时按类型刷新
                if(isResumed && (stageType != "8888" && stageType != "9999")){
                    viewModel.loadStagesByType(stageType)
                }
                if(stageType == "8888"){
                    viewModel.loadStages()
                }
                if(stageType == "9999"){
                    viewModel.loadStageTypes()
                }

            }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // dataLoaded is set only when the list observer fires, so every resume retries the load
        // until the first data has arrived.
        if (!dataLoaded) {
            // 未加载过数据，则加载
            loadStages()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id defaults to "-1" when the argument is absent, which is the same fallback the
        // observers use.
        selectedStageId = getStringArgument("stage_id","-1")
        adapter.selectedId = selectedStageId ?:"-1"
        adapter.setOnSelectListener {  stage ->
            //非当前tab页，不进行舞台切换
            if(isResumed){
                LiveEventBus.get<TheaterStageInfo>("event_download_select_stage_and_show").post(stage)
            }
        }

        // GridLayout
        binding.rvTheater.layoutManager = GridLayoutManager(activity, 2)
        // Adapter
        binding.rvTheater.adapter = adapter
        // Spacing is given in dp and converted to pixels by the dp extension below.
        binding.rvTheater.addItemDecoration(
            GridItemDecoration(columnSpacing = 4.dp, rowSpacing = 5.dp)
        )

        //观察器
        observeEvents()
    }
}

// dp 转 px，只支持 Float 和 Int
private inline val <reified T : Number> T.dp: Int
    get() {
        // Converts using the current display density and rounds half up. For example, 4 dp at
        // density 2.75 gives 4 × 2.75 + 0.5 = 11.5, which truncates to 11 px.
        val density = getCurrentResources().displayMetrics.density
        // The branch is chosen on the reified type argument, so only Float and Int are converted
        // and any other Number type throws.
        val value = when (T::class) {
            Float::class -> this as Float
            Int::class -> this.toFloat()
            else -> throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
        }
        return (value * density + 0.5f).toInt()
    }

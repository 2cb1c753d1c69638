/*
 * Shows theater stages in a ViewPager2 with a tab strip whose tabs are the dictionary types loaded
 * by StageViewModel, and tracks which stage is chosen. onViewCreated builds the pager and the
 * action button, registers the observers and only then asks the view model for the types; when
 * they arrive, the tab strip and the adapter receive the same list. Stage events from LiveEventBus
 * and results from the view model update selectedStageInfo, the adapter's theaterParam and
 * DanceController, and request a background file. The host StarTheaterActivity supplies the page
 * parameters and receives the resulting file path.
 */
package com.valneria.itiaowu.ui.home.theater

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentTheaterStageBinding
import com.valneria.itiaowu.entity.DictType
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.ui.adapter.theater.TheaterStagePagerAdapter
import com.valneria.itiaowu.ui.viewmodel.StageViewModel
import com.valneria.itiaowu.utils.IndicatorViewPager2Helper
import com.valneria.itiaowu.widget.TextIndicatorTitleView
import app.dance.playback.DanceController
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TheaterStageFragment : Fragment(R.layout.fragment_theater_stage) {

    /**
     * The binding is made from requireView, so it can only be used while the fragment's view
     * exists.
     */
    private val binding: FragmentTheaterStageBinding by viewBinding { fragment: TheaterStageFragment ->
        FragmentTheaterStageBinding.bind(fragment.requireView())
    }
    private val stageViewModel: StageViewModel by viewModels()
    /**
     * Evaluated once on first access; it is null when the host is not a StarTheaterActivity.
     */
    private val theaterParam: TheaterParam? by lazy {
        (activity as? StarTheaterActivity)?.theaterParam
    }
    /**
     * Assigned only in setupViewPager; every observer in observeViewModel reaches it, so
     * setupViewPager has to run before them.
     */
    private lateinit var pagerAdapter: TheaterStagePagerAdapter
    private var selectedStageInfo: TheaterStageInfo? = null
    private var selectedFilePath: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapter must exist before any observer can fire, and the
        // observers are registered before loadDictTypes is called.
        setupViewPager()
        observeViewModel()
        stageViewModel.loadDictTypes()
    }

    private fun setupViewPager() {
        val pageParam = (activity as? StarTheaterActivity)?.pageParam ?: return
        pagerAdapter = TheaterStagePagerAdapter(this, theaterParam)
        binding.stagePager.apply {
            // Keeps up to four pages on each side of the current one alive instead of recreating
            // them while the user swipes.
            offscreenPageLimit = 4
            adapter = pagerAdapter
        }

        // 设置按钮文字和点击事件
        val buttonText = when {
            pageParam.isFromHomeTheater -> "开始跳舞"
            pageParam.isFromExercise -> "选好了，去练习"
            pageParam.isFromBlessing || pageParam.isFromDance -> "开始录制"
            else -> "选好了，去练习"
        }
        binding.tvGoDance.text = buttonText
        binding.tvGoDance.onClick {
            (activity as? StarTheaterActivity)?.openWithCameraPermission()
        }
    }

    private fun observeViewModel() {
        stageViewModel.dictTypesLiveData.observe(viewLifecycleOwner) { list ->
            setupTabIndicator(list!!)
            pagerAdapter.setDictTypes(list)
        }

        // Bound to the view's lifecycle like the other observers, so a recreated view does not
        // add another one.
        LiveEventBus.get("event_select_stage", TheaterStageInfo::class.java).observe(viewLifecycleOwner, Observer {
            DanceController.setTheaterStageInfo(it)
            pagerAdapter.theaterParam?.selectStageInfo = it
            // Only a stage whose id is "-1" is stored locally and resets the face effect; for any
            // other id, only the controller and the adapter's param change.
            if(it.id == "-1"){
                selectedStageInfo = it
                (activity as? StarTheaterActivity)?.resetFaceUnity()
            }
        })

        LiveEventBus.get("event_buy_stage", TheaterStageInfo::class.java).observe(viewLifecycleOwner, Observer {
            // A purchase request is handed to exchangeStage; this fragment takes no further action
            // here.
            stageViewModel.exchangeStage(it)
        })

        // The emitted stage becomes the selection, is rebroadcast as event_buy_stage_success, and
        // its file is requested as the background; a null fileUrl is passed as an empty string.
        stageViewModel.stageInfoLiveData.observe(viewLifecycleOwner) {
            selectedStageInfo = it
            pagerAdapter.theaterParam?.selectStageInfo = selectedStageInfo
            DanceController.setTheaterStageInfo(it)
            LiveEventBus.get<TheaterStageInfo?>("event_buy_stage_success").post(selectedStageInfo)
            stageViewModel.loadBackground(selectedStageInfo?.fileUrl ?: "")
        }

        LiveEventBus.get("event_download_select_stage_and_show", TheaterStageInfo::class.java).observe(viewLifecycleOwner,
            Observer {
            // Reloads only when the file URL differs from the current selection's. When nothing is
            // selected yet, the left side is null, so any non-null URL loads.
            if (selectedStageInfo?.fileUrl != it.fileUrl) {
                selectedStageInfo = it
                stageViewModel.loadBackground(selectedStageInfo?.fileUrl ?: "")
            }
        })

        stageViewModel.fileLiveData.observe(viewLifecycleOwner, Observer {
            // The path is kept on the fragment and then handed to the activity to draw as the
            // stage background.
            selectedFilePath = it.absolutePath
            (activity as? StarTheaterActivity)?.applyStageBackground(selectedFilePath)
        })
    }

    private fun setupTabIndicator(list: ArrayList<DictType>) {

        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return list.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // Converts dp to whole pixels with rounding: at density 3, 20 * 3 + 0.5 = 60.5,
                // which truncates to 60.
                indicator.lineWidth = (20 * getCurrentResources().displayMetrics.density + 0.5f).toInt().toFloat()
                indicator.lineHeight = (5 * getCurrentResources().displayMetrics.density + 0.5f).toInt().toFloat()
                indicator.yOffset = 0f
                indicator.roundRadius = (2.5f * getCurrentResources().displayMetrics.density + 0.5f).toInt().toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                // A factor of 2 makes the line's trailing edge ease out more sharply than the
                // default factor of 1.
                indicator.endInterpolator = DecelerateInterpolator(/* factor = */ 2.0f)
                indicator.setColors(Color.parseColor("#FF6162"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var item = list.get(index)
                val titleView = TextIndicatorTitleView(context)
                titleView.run {
                    text = item.value
                    selectTextSize = 16f
                    defaultTextSize = 16f

                    // Selected and normal colors are identical, so only the indicator line marks
                    // the current tab.
                    selectedColor = Color.parseColor("#864a4a")
                    normalColor = Color.parseColor("#864a4a")
                    setPadding((12 * getCurrentResources().displayMetrics.density + 0.5f).toInt(),
                        0,
                        (12 * getCurrentResources().displayMetrics.density + 0.5f).toInt(),
                        0)
                }
                titleView.onClick {
                    // Switches pages without a smooth scroll, then asks the navigator to rebuild
                    // its title views.
                    binding.stagePager.setCurrentItem(index, false)
                    notifyDataSetChanged()
                }
                return titleView
            }

        }
        binding.indicator.navigator = commonNavigator
        // Runs after the navigator is attached, so the helper binds an indicator that already has
        // its tabs.
        IndicatorViewPager2Helper.bind(binding.indicator, binding.stagePager)

    }


}

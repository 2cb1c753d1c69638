/*
 * Lets the user pick a sticker for a theater dance session by paging through sticker categories,
 * then hands the downloaded sticker file to the host activity. onViewCreated sets things up in
 * order: setupPager builds the adapter and the bottom button, observeEvents subscribes to
 * view-model LiveData and LiveEventBus keys, and loadStickers requests the categories whose result
 * fills both the indicator and the pager. Selecting, buying and downloading all go through
 * selectedSticker, which the purchase, download and file-ready observers share. DanceController
 * and the adapter's theaterParam are updated alongside it.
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
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentTheaterStickerBinding
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.StickerType
import com.valneria.itiaowu.ui.adapter.theater.TheaterStickerPagerAdapter
import com.valneria.itiaowu.ui.viewmodel.StickerViewModel
import com.valneria.itiaowu.utils.IndicatorViewPager2Helper
import com.valneria.itiaowu.widget.StickerIndicatorTitleView
import app.dance.playback.DanceController
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 大剧院道具选择页 Fragment
 */
class TheaterStickerFragment : Fragment(R.layout.fragment_theater_sticker) {

    /**
     * The binding is resolved through requireView, so it can only be used while the fragment's
     * view exists.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentTheaterStickerBinding.bind(fragment.requireView())
    }
    private val viewModel: StickerViewModel by viewModels()
    private lateinit var pagerAdapter: TheaterStickerPagerAdapter

    /**
     * The last sticker that was chosen or bought. It decides the render mode when a download
     * finishes, and its URL is compared on new download requests.
     */
    private var selectedSticker: StickerInfo? = null
    /**
     * Absolute path of the most recently downloaded file, which is passed on to the activity.
     */
    private var stickerFilePath: String? = null

    private fun getTheaterActivity(): StarTheaterActivity? =
        activity as? StarTheaterActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        observeEvents()
        loadStickers()
    }

    private fun setupPager() {
        // Without a pageParam from the host activity, the method returns before the adapter and
        // the button are set up.
        val param = getTheaterActivity()?.pageParam ?: return
        pagerAdapter = TheaterStickerPagerAdapter(
            this,
            getTheaterActivity()?.theaterParam,
        )
        binding.stickerPager.apply {
            // Keeps up to four pages on each side of the current one alive, so switching
            // categories does not rebuild them.
            offscreenPageLimit = 4
            adapter = pagerAdapter
        }

        // The branches are checked in order and the first true flag wins; for example, a page
        // flagged as both exercise and blessing gets the exercise text. Any unmatched source falls
        // back to the practice text.
        val bottomBtnText = when {
            param.isFromHomeTheater -> "开始跳舞"
            param.isFromExercise -> "选好了，去练习"
            param.isFromBlessing -> "开始录制"
            param.isFromDance -> "开始录制"
            else -> "选好了，去练习"
        }
        binding.tvGoDance.text = bottomBtnText
        binding.tvGoDance.setDebouncedClickListener {
            goToDance()
        }
    }

    private fun observeEvents() {
        // 道具类型加载 → 构建Indicator + 填充ViewPager
        viewModel.stickerTypes().observe(viewLifecycleOwner) { types ->
            setupIndicator(types)
            // The indicator is built before the adapter receives the types, so the tab count and
            // the page count come from the same list.
            pagerAdapter.setStickerTypes(types)
        }

        // 选择道具事件
        LiveEventBus.get("event_select_sticker", StickerInfo::class.java).observe(viewLifecycleOwner) { sticker ->
            DanceController.setStickerInfo(sticker)
            pagerAdapter.theaterParam?.selectStickerInfo = sticker
            // Only a sticker whose id is "-1" is stored locally and starts face rendering here.
            // Other selections only update the controller and the theater parameters.
            if (sticker.id == "-1") {
                selectedSticker = sticker
                getTheaterActivity()?.startFaceUnityRender()
            }
        }

        // 请求购买事件 → 交给ViewModel兑换
        LiveEventBus.get("event_buy_sticker", StickerInfo::class.java).observe(viewLifecycleOwner) { sticker ->
            viewModel.exchangeSticker(sticker)
        }

        // 购买成功 + 开始下载
        viewModel.selectedSticker().observe(viewLifecycleOwner) { sticker ->
            selectedSticker = sticker
            pagerAdapter.theaterParam?.selectStickerInfo = selectedSticker
            DanceController.setStickerInfo(sticker)
            // Broadcasts the purchased sticker to other listeners and then downloads it. A null
            // URL is passed as an empty string.
            LiveEventBus.get<StickerInfo>("event_buy_sticker_success").post(selectedSticker)
            viewModel.downloadSticker(selectedSticker?.stickerUrl ?: "")
        }
        LiveEventBus.get("event_download_select_sticker_and_show", StickerInfo::class.java).observe(viewLifecycleOwner) { sticker ->
            if (selectedSticker?.stickerUrl != sticker.stickerUrl) {
                selectedSticker = sticker
                viewModel.downloadSticker(selectedSticker?.stickerUrl ?: "")
            }
        }

        // 下载完成 → 缓存文件路径并交给Activity应用
        viewModel.downloadedFile().observe(viewLifecycleOwner) { file ->
            stickerFilePath = file.absolutePath
            // The render mode comes from the current selection: stickerType "2" gives "ar", while
            // any other value, or no selection, gives "sticker".
            getTheaterActivity()?.applyStickerPath(
                stickerFilePath,
                if (selectedSticker?.stickerType == "2") "ar" else "sticker"
            )
        }
    }

    private fun loadStickers() {
        viewModel.loadStickerTypes()
    }

    private fun setupIndicator(stickerTypes: ArrayList<StickerType>) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = stickerTypes.size

            // 尺寸均为 dp 转 px
            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                // Converts dp to px by adding 0.5 and truncating. At density 3.0 the width is
                // 32*3+0.5=96.5, so 96 px, and the height is 3*3+0.5=9.5, so 9 px. The radius is
                // 1.5*3+0.5=5.0, so 5 px.
                lineWidth = (32 * getCurrentResources().displayMetrics.density + 0.5f).toInt().toFloat()
                lineHeight = (3 * getCurrentResources().displayMetrics.density + 0.5f).toInt().toFloat()
                roundRadius = (1.5f * getCurrentResources().displayMetrics.density + 0.5f).toInt().toFloat()
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(2.0f)
                setColors(Color.parseColor("#FF6162"))
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView = StickerIndicatorTitleView(
                requireActivity(),
            ).apply {
                setData(stickerTypes[index])
                setDebouncedClickListener {
                    binding.stickerPager.setCurrentItem(index, false)
                    // Jumps to the page without smooth scrolling, then refreshes all titles so the
                    // selected state redraws.
                    notifyDataSetChanged()
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        // Links the indicator to the pager so that swipes and tab taps stay in step.
        IndicatorViewPager2Helper.bind(binding.indicator, binding.stickerPager)
    }

    private fun goToDance() {
        // The chosen sticker is not passed here. It was already set earlier through
        // DanceController and applyStickerPath.
        getTheaterActivity()?.openWithCameraPermission()
    }
}

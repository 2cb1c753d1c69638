/*
 * Shows a full-screen list of activities as tabs, with a detail panel for the selected one. Every
 * onResume shows the loading state and asks the view model for the list. The activityList observer
 * switches between error, empty and content states, fills the tab adapter and binds the selected
 * activity's details. selectedIndex is shared by the detail panel and the inner tab adapter, and
 * any actionResult triggers another reload. Opening a tab that carries a red dot clears the dot
 * and broadcasts whether any dot remains.
 */
package com.valneria.itiaowu.ui.home.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.shape.builder.TextColorBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.reformatDate
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityActivityCenterBinding
import com.valneria.itiaowu.databinding.ItemActivityCenterTabBinding
import com.valneria.itiaowu.entity.ActivityInfo
import com.valneria.itiaowu.entity.RewardNameIcon
import com.valneria.itiaowu.ui.dialog.RewardBigDialog
import com.valneria.itiaowu.ui.viewmodel.ActivityCenterViewModel
import app.helpers.downloadToCache
import app.helpers.loadImage
import app.helpers.showDefaultToast
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ActivityCenterActivity : BaseActivity<ActivityActivityCenterBinding>() {

    /**
     * Index into the current activity list, read by both the detail panel and the tab adapter; it
     * is reset to 0 when a reloaded list is too short to contain it.
     */
    private var selectedIndex = 0

    // The layout is inflated here; the content view is not set by this delegate
    override fun createBinding() = binding

    /**
     * createBinding returns this same lazily inflated instance, so the base class and this class
     * work on one binding object.
     */
    private val binding: ActivityActivityCenterBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityActivityCenterBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<ActivityCenterViewModel>()

    private val adapter by lazy {
        ActivityTabAdapter()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        setFullScreen()

        binding.topSpace.layoutParams.width = getStatusBarHeight()

        binding.ivBack.setOnSafeClick(listener = { finish() })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Retry only starts a reload; the result arrives through the activityList observer in
        // initListener.
        binding.loadingLayout.setOnRetryListener {
            viewModel.loadActivityList()
        }
    }

    override fun initListener() {
        // A null list is treated as a load failure: show the error state and hide the content
        // group. For an empty list, setViewVisible receives true and the content stays hidden.
        viewModel.activityList.observe(this) {
            if (it == null) {
                binding.loadingLayout.showError()
                binding.groupAll.isVisible = false
            } else {
                binding.loadingLayout.setViewVisible(it.isEmpty())
                binding.groupAll.isVisible = it.isNotEmpty()
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                    // Example: tab 3 was selected and the reload returns only 2 activities, so the
                    // index falls back to 0 instead of reading it[3] out of bounds.
                    if (selectedIndex >= it.size) {
                        selectedIndex = 0
                    }
                    val info = it[selectedIndex]
                    bindActivityInfo(info)

                    // Preload the covers of the following tabs (at most up to index 4)
                    for (i in 1 until it.size) {
                        // With 8 activities this preloads indices 1 to 4; a null cover is passed
                        // as an empty string.
                        if (i >= 5) {
                            break
                        }
                        downloadToCache(it[i].activityCenterCover ?: "")
                    }
                }
            }
        }
        // The emitted value is ignored; any action result shows loading and reloads, so button
        // states and text are refreshed.
        viewModel.actionResult.observe(this) {
            binding.loadingLayout.showLoading()
            viewModel.loadActivityList()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun bindActivityInfo(info: ActivityInfo) {
        // The dot is cleared through the view model and also locally, so the tab redraws without
        // it before the list reloads; the broadcast then reports whether other dots remain.
        if (info.isRedDot == "1") {
            viewModel.clearRedDot(info.id ?: "")
            info.isRedDot = ""
            adapter.notifyDataSetChanged()
            notifyRedDotState()
        }

        // Hide every reward slot first so a previously shown activity's rewards never stay
        // visible.
        binding.groupGift1.isVisible = false
        binding.groupGift2.isVisible = false
        binding.groupGift3.isVisible = false
        binding.groupGift4.isVisible = false

        // Short introductions get a 175dp banner, longer ones 204dp
        if ((info.activityIntroduce ?: "").length < 25) {
            // Converts dp to pixels with rounding, e.g. density 2.0 gives 175 * 2.0 + 0.5 = 350.5,
            // truncated to 350 px.
            binding.ivBanner.layoutParams.height = (175 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
        } else {
            binding.ivBanner.layoutParams.height = (204 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
        }

        Glide.with(this).load(info.activityCenterCover).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade(600)).into(binding.ivCover)

        // Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss, reformatted to a date-only
        // pattern, and joined with a hyphen.
        binding.tvTime.text = "${reformatDate(info.activityStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日")}-${reformatDate(info.activityEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日")}"

        binding.tvIntroduce.text = info.activityIntroduce

        // Only state "5" gets the unavailable background; every other state gets the go
        // background.
        binding.btnBg.setBackgroundResource(
            if (info.activityCenterState == "5") {
                R.drawable.ic_activity_center_btn_unable
            } else {
                R.drawable.ic_activity_center_btn_go
            }
        )

        binding.tvConfirm.text = info.btnText

        // States 5 and 6 get a grey stroke, all others red
        val textColorBuilder: TextColorBuilder = binding.tvConfirm.textColorBuilder
        textColorBuilder.setTextStrokeColor(
            Color.parseColor(if (info.activityCenterState == "5" || info.activityCenterState == "6") "#999999" else "#ff6162")
        )
        textColorBuilder.intoTextColor()

        // Only states "1" to "5" act: "1" joins, "2" to "5" continue; "6" and any other state do
        // nothing on click. The listener captures this info, so rebinding another tab replaces it.
        binding.tvConfirm.setOnSafeClick(listener = {
            when (info.activityCenterState) {
                "1" -> viewModel.joinActivity(info.id ?: "")
                "2", "3", "4", "5" -> viewModel.continueActivity(info.id ?: "")
            }
        })

        // At most four rewards are shown; each slot is visible only when the list is long enough
        // to have an entry at that index, and entries past index 3 are not displayed.
        val rewardList = info.getRewardList()
        binding.groupGift1.isVisible = rewardList.isNotEmpty()
        binding.groupGift2.isVisible = rewardList.size > 1
        binding.groupGift3.isVisible = rewardList.size > 2
        binding.groupGift4.isVisible = rewardList.size > 3

        if (rewardList.isNotEmpty()) {
            binding.ivGift1.loadImage(rewardList[0].iconUrl)
            binding.tvGift1.text = rewardList[0].name
            binding.ivGift1.bindRewardIcon(rewardList[0])
        }

        if (rewardList.size > 1) {
            binding.ivGift2.loadImage(rewardList[1].iconUrl)
            binding.tvGift2.text = rewardList[1].name
            binding.ivGift2.bindRewardIcon(rewardList[1])
        }

        if (rewardList.size > 2) {
            binding.ivGift3.loadImage(rewardList[2].iconUrl)
            binding.tvGift3.text = rewardList[2].name
            binding.ivGift3.bindRewardIcon(rewardList[2])
        }

        if (rewardList.size > 3) {
            binding.ivGift4.loadImage(rewardList[3].iconUrl)
            binding.tvGift4.text = rewardList[3].name
            binding.ivGift4.bindRewardIcon(rewardList[3])
        }
    }

    private fun ImageView.bindRewardIcon(icon: RewardNameIcon) {
        // Click behaviour depends on the reward name. Two names show fixed toasts. Medal and
        // physical-reward names open RewardBigDialog with bigPic under the "cover" key, or fall
        // back to a toast with the name when bigPic is null or empty. Any other name shows a toast
        // with the name.
        this.setOnSafeClick(listener = {
            when (icon.name) {
                "能量豆" -> {
                    showDefaultToast("奖品：能量豆")
                }
                "小屋装饰" -> {
                    showDefaultToast("奖品：随机小屋装饰")
                }
                "勋章", "实物奖励" -> {
                    if (icon.bigPic.isNullOrEmpty()) {
                        showDefaultToast("奖品：${icon.name}")
                    } else {
                        this@ActivityCenterActivity.showDialogFragment(RewardBigDialog(), bundle = Bundle().apply {
                            putString("cover", icon.bigPic)
                        })
                    }
                }
                else -> {
                    showDefaultToast("奖品：${icon.name}")
                }
            }
        })
    }

    /**
     * The first load also starts here, since initView only wires up retry; reloading on each
     * resume refreshes states after returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        binding.loadingLayout.showLoading()
        viewModel.loadActivityList()
    }

    /**
     * Inner class so it can read selectedIndex and call bindActivityInfo on the enclosing
     * activity.
     */
    private inner class ActivityTabAdapter: BaseQuickAdapter<ActivityInfo, CommonHolder<ItemActivityCenterTabBinding>>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: CommonHolder<ItemActivityCenterTabBinding>, position: Int, item: ActivityInfo?) {
            item ?: return
            val binding = holder.binding
            binding.space.layoutParams.width = getStatusBarHeight()
            // Only the tab at selectedIndex shows the selection background; the red dot shows only
            // while isRedDot is "1".
            binding.viewSelectBg.isVisible = selectedIndex == position
            binding.ivRedDot.isVisible = item.isRedDot == "1"
            binding.tvName.text = item.activityName

            // Tapping the already selected tab does nothing. Tapping another tab updates
            // selectedIndex, redraws all tabs so the highlight moves, and binds that tab's
            // details.
            holder.itemView.setOnSafeClick(listener = {
                if (selectedIndex != position) {
                    selectedIndex = holder.bindingAdapterPosition
                    notifyDataSetChanged()
                    bindActivityInfo(item)
                }
            })
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonHolder<ItemActivityCenterTabBinding> {
            val binding = ItemActivityCenterTabBinding.inflate(LayoutInflater.from(context), parent, false)
            return CommonHolder(binding)
        }
    }

    /**
     * Posts to the "event_activity_center_has_red_dot" event whether any tab in the adapter still
     * has a red dot, for observers outside this screen.
     */
    fun notifyRedDotState() {
        val hasRedDot = adapter.items.any { it.isRedDot == "1" }
        LiveEventBus.get<Boolean>("event_activity_center_has_red_dot").post(hasRedDot)
    }
}

/*
 * Shows a holiday video-making campaign screen that reads campaign info from the launching intent
 * and asks NewYearViewModel for remaining chances, lucky bags and campaign data, listing submitted
 * videos in a horizontal list. LiveEventBus events from dialogs feed back into the screen. A
 * compound-success event stores a list position, and the next chance update opens the share dialog
 * for that item. A share event stores a pending video, which onResume submits after a short delay.
 * Wherever campaign info or its id is missing, the id falls back to the literal "3".
 */
package com.valneria.itiaowu.ui.home.activities

import com.gyf.immersionbar.ktx.statusBarHeight
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebounceClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityNewYearBinding
import com.valneria.itiaowu.entity.ActivityInfo
import com.valneria.itiaowu.entity.ChanceInfo
import com.valneria.itiaowu.entity.ChanceVideo
import com.valneria.itiaowu.ui.adapter.activities.NewYearAdapter
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dialog.MyLuckyBagDialog
import com.valneria.itiaowu.ui.dialog.NewYearInviteFriendsDialog
import com.valneria.itiaowu.ui.dialog.NewYearShareDialog
import com.valneria.itiaowu.ui.dialog.OperationIntroDialog
import com.valneria.itiaowu.ui.viewmodel.NewYearViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewYearActivity : BaseActivity<ActivityNewYearBinding>() {

    /**
     * createBinding returns this same lazy instance, so every view set up in initView and
     * initListener is on that one inflated layout.
     */
    private val binding: ActivityNewYearBinding by lazy { ActivityNewYearBinding.inflate(layoutInflater) }
    private val viewModel: NewYearViewModel by viewModels()
    /**
     * Built on first access, so activityInfo is read from the intent then; a null activityInfo is
     * passed through to the adapter as is.
     */
    private val adapter: NewYearAdapter by lazy { NewYearAdapter(activityInfo) }

    private var initialized = false
    /**
     * -1 means no compound result is waiting; the compound-success event sets it, and
     * showShareDialogIfCompounded resets it after one check.
     */
    private var selectedPosition = -1
    /**
     * Set by the share event, cleared by the cancel event or after onResume submits it; a non-null
     * value makes onResume submit instead of reload.
     */
    private var pendingVideo : ChanceVideo? = null

    /**
     * Null when the intent has no "bundle_key_start_activity" bundle or the bundle lacks the key;
     * API 33 and up use the typed getParcelable overload, older releases the deprecated untyped
     * one.
     */
    private val activityInfo: ActivityInfo? by lazy {
        intent
            ?.getBundleExtra("bundle_key_start_activity")
            ?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("key_new_year_activity_info", ActivityInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("key_new_year_activity_info")
                }
            }
    }

    override fun createBinding(): ActivityNewYearBinding = binding

    override fun isFullScreen(): Boolean = true

    override fun initData() {
        viewModel.refreshChances()
        viewModel.loadActivity(activityInfo?.id ?:"3")
    }

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setDebounceClick { finish() }
        binding.ivActivityIntro.setDebounceClick {
            OperationIntroDialog().apply {
                arguments = Bundle().apply {
                    putInt("operation_intro", OperationIntroDialog.TYPE_TEMP)
                }
            }.let { showDialogOnTopActivity(it) }
        }
        binding.ivLuckyBag.setDebounceClick {
            MyLuckyBagDialog().apply {
                arguments = Bundle().apply {
                    putString("activity_id", activityInfo?.id?:"3")
                }
            }.let { showDialogOnTopActivity(it, cancelable = false) }
        }

        binding.ivVideoCover.loadImage(activityInfo?.standardVideoCover)
        binding.flVideo.setDebounceClick {
            // also returns the non-empty URL, so the toast after ?: shows only when the URL is
            // null or empty; if there is no top activity, nothing starts and no toast appears
            // either.
            activityInfo?.standardVideo?.takeIf { it.isNotEmpty() }?.also {
                val bun = Bundle()
                bun.putStringArrayList("key_video_url_list", arrayListOf(activityInfo?.standardVideo ?: ""))
                ActivityUtils.getTopActivity()?.run {
                    startActivity(Intent(this, VideoPlayActivity::class.java).apply {
                        putExtra("bundle_key_start_activity", bun)
                    })
                }
            }?: "示例教程视频为空".showDefaultToast()
        }
        // Same behaviour as the video cover click: opens VideoPlayActivity with a one-item URL
        // list, or toasts when there is no tutorial video.
        binding.tvMakingTutorial.setDebounceClick {
            activityInfo?.standardVideo?.takeIf { it.isNotEmpty() }?.also {
                val bun = Bundle()
                bun.putStringArrayList("key_video_url_list", arrayListOf(activityInfo?.standardVideo ?: ""))
                ActivityUtils.getTopActivity()?.run {
                    startActivity(Intent(this, VideoPlayActivity::class.java).apply {
                        putExtra("bundle_key_start_activity", bun)
                    })
                }
            }?: "示例教程视频为空".showDefaultToast()
        }
        binding.ivGetChance.setDebounceClick {
            showDialogOnTopActivity(NewYearInviteFriendsDialog())
        }
        binding.rvMakeVideo.adapter = adapter
        binding.rvMakeVideo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // 12dp converted to pixels
        binding.rvMakeVideo.addItemDecoration(
            HorizontalDecoration(0, (12f * getCurrentResources().displayMetrics.density + 0.5f).toInt())
        )
    }

    override fun initListener() {
        viewModel.loading().observe(this) {
            binding.progressBar.visibility = if(it!!) View.VISIBLE else View.GONE
        }
        LiveEventBus.get("event_new_year_refresh_data", Boolean::class.javaObjectType)
            .observe(this, Observer {
                viewModel.refreshChances()
            })
        LiveEventBus.get("event_new_year_compound_success", Int::class.javaObjectType)
            .observe(this, Observer {
                // The event carries the position of the compounded item; the next chanceInfo
                // value, such as the one after this refresh, is checked against it to open the
                // share dialog.
                selectedPosition = it
                ILogHelper.info(tag,"合成成功：position $selectedPosition")
                viewModel.refreshChances()
            })
        // Each chance update first sets the visibility of the chance views, then the count text
        // and list, and only then checks for a pending compound share.
        viewModel.chanceInfo().observe(this) {
            updateChanceViews(it!!)
            binding.tvChanceCount.text = "剩余制作机会 ${it.count}"
            adapter.submitList(it.activityFestivalSubmitVOS)
            showShareDialogIfCompounded(it)
        }
        viewModel.luckyBags().observe(this) {
            binding.tvBagCount.text = it.size.toString()
        }
        LiveEventBus.get("event_new_year_share_big_bag", ChanceVideo::class.java)
            .observe(this, Observer {
                // Only stored here; the next onResume submits it.
                pendingVideo = it
            })
        LiveEventBus.get("event_new_year_share_big_bag_cancel", Boolean::class.javaObjectType)
            .observe(this, Observer {
                pendingVideo = null
            })
        LiveEventBus.get("event_new_year_show_bag_list", Boolean::class.javaObjectType)
            .observe(this, Observer {
                MyLuckyBagDialog().apply {
                    arguments = Bundle().apply {
                        putString("activity_id", activityInfo?.id?:"3")
                    }
                }.let { showDialogOnTopActivity(it, cancelable = false) }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands activity results to the Umeng share SDK so share flows started from this screen
        // can finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        DanceController.reset()
    }

    private fun updateChanceViews(info: ChanceInfo) {
        val videos = info.activityFestivalSubmitVOS ?: arrayListOf()
        // Counts only items with a non-empty videoUrl; e.g. four items with two URLs give 2, so
        // the count and get-chance views stay visible, while three or more URLs hide both.
        val scC = videos.filter { !it.videoUrl.isNullOrEmpty() }.size
        binding.tvChanceCount.visibility = if (scC < 3) View.VISIBLE else View.GONE
        binding.ivGetChance.visibility = if (scC >= 3) View.GONE else View.VISIBLE
    }

    private fun showShareDialogIfCompounded(info: ChanceInfo) {
        if (selectedPosition != -1) {
            // A null list is treated as empty; if several items share the position, findLast picks
            // the last one.
            val d = (info.activityFestivalSubmitVOS ?: arrayListOf()).findLast {
                it.position == selectedPosition
            }
            d?.let {
                ILogHelper.info(tag,"合成成功，显示分享弹框,封面：${it.cover}, pos: ${it.position}")
                Bundle().also {
                    // The matching item is passed as "chance_video" with the title shown, and the
                    // dialog cannot be dismissed by cancel.
                    it.putParcelable("chance_video", d)
                    it.putBoolean("show_title", true)
                }.also {
                    showDialogOnTopActivity(NewYearShareDialog().apply { arguments = it }, cancelable = false)
                }
            }
            // Reset even when no item matched, so later chance updates do not open the share
            // dialog again.
            selectedPosition = -1
        }
    }

    override fun onPause() {
        super.onPause()
        ILogHelper.info("MyTest","onPause")
    }

    override fun onResume() {
        super.onResume()
        ILogHelper.info("MyTest","onResume")
        // Back from sharing a lucky bag video: report it; otherwise reload the activity data.
        if (pendingVideo != null) {
            // The submit runs 600 ms after resume with the stored item's position, falling back to
            // 0, and the pending video is cleared only inside the delayed block.
            runOnMainThreadDelayed(600) {
                viewModel.submitVideo(activityInfo?.id?:"3",pendingVideo?.position?: 0)
                pendingVideo = null
            }
        } else {
            // Runs on every resume without a pending video, including the first one, so on start
            // it follows the load in initData; lifecycleScope cancels it if the activity is
            // destroyed during the 500 ms delay.
            lifecycleScope.launch {
                delay(500)
                viewModel.loadActivity(activityInfo?.id ?: "3")
            }
        }
    }
}

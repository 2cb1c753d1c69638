/*
 * Shows an event page where the user sees how many video-making chances remain, plays the sample
 * tutorial, and opens share, help, lucky-bag and award dialogs. The event detail comes from the
 * launching intent, and its id is passed to each view model load and to most dialogs. initData
 * starts the progress and record loads, and initView wires clicks and the horizontal video list.
 * initListener turns view model LiveData and LiveEventBus posts from dialogs and other screens
 * into list updates, reloads or the next dialog. The list adapter puts an add tile first while
 * chances remain.
 */
package com.valneria.itiaowu.ui.home.activities

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dance.playback.DanceController
import app.helpers.buildOssImageUrl
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.setStatusBarTransparent
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityArmyDayBinding
import com.valneria.itiaowu.databinding.ItemArmyDayBinding
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.entity.SubmitRecordVideo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dialog.ArmyAwardDialog
import com.valneria.itiaowu.ui.dialog.ArmyGetChanceDialog
import com.valneria.itiaowu.ui.dialog.ArmyShareDialog
import com.valneria.itiaowu.ui.dialog.MyLuckyBagDialog
import com.valneria.itiaowu.ui.dialog.PrincessBottomShareDialog
import com.valneria.itiaowu.ui.dialog.PrincessHelpDialog
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.ui.viewmodel.ArmyViewModel
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ArmyDayActivity : BaseActivity<ActivityArmyDayBinding>() {

    /**
     * createBinding hands out this same lazily inflated instance, so the views this class touches
     * are those of the one binding it returns.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityArmyDayBinding.inflate(layoutInflater)
    }

    private val viewModel: ArmyViewModel by viewModels()

    /**
     * Lazy so the adapter is built when initView first attaches it to the list.
     */
    private val adapter by lazy { ArmyDayAdapter() }

    /** The page is ready for a reload once it is back in the foreground. */
    private val isReady get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Reads the detail from a nested bundle under "bundle_key_start_activity". API 33 and up use
     * the typed getParcelable, and older versions use the generic form. The value is null when the
     * intent lacks either key, and the id-based calls below then fall back to an empty string.
     */
    private val activityDetail by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_activity_detail", ActivityDetailInfo::class.java)
        } else {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable<ActivityDetailInfo>("key_activity_detail")
        }
    }

    override fun createBinding(): ActivityArmyDayBinding = binding

    override fun initData() {
        // Both loads use the same id, or an empty string when no detail arrived.
        viewModel.loadProgress(activityDetail?.id ?: "")
        viewModel.loadRecords(activityDetail?.id ?: "")
    }

    override fun initView() {
        setStatusBarTransparent()
        binding.statusBarSpace.layoutParams.width = getStatusBarHeight()

        binding.backButton.setSafeClickListener { finish() }

        binding.helpLayout.setSafeClickListener {
            showDialogOnTopActivity(PrincessHelpDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("key_activity_detail", activityDetail)
                }
            })
        }

        binding.luckyBagIcon.setSafeClickListener {
            showDialogOnTopActivity(MyLuckyBagDialog().apply {
                arguments = Bundle().apply {
                    putString("activity_id", activityDetail?.id)
                    putBoolean("army_type",true)
                }
            })
        }

        // The share title and content are written onto the page's own detail object before it is
        // packed into the arguments, so the object this page holds keeps that text afterwards.
        binding.shareIcon.setSafeClickListener {
            showDialogOnTopActivity(PrincessBottomShareDialog().apply {
                activityDetail?.shareTitle = "军民同心  共“舞”八一"
                activityDetail?.shareContent = "${UserSession.instance.username}邀请你一起用“舞蹈”致敬可爱的军人"
                arguments = Bundle().apply {
                    putParcelable("key_activity_detail", activityDetail)
                }
            })
        }

        // The cover is loaded from the detail even when it is null, and loadImage gets whatever
        // value is there.
        binding.videoCoverImage.loadImage(activityDetail?.standardVideoCover)

        // This tap and the tutorial text below both open the player with a one-item URL list. When
        // the sample video is null or empty, they show a toast instead.
        binding.videoFrame.setSafeClickListener {
            if (activityDetail?.standardVideo.isNullOrEmpty()) {
                "示例教程视频为空".showDefaultToast()
            } else {
                val mBundle = Bundle()
                mBundle.putStringArrayList(
                    "key_video_url_list",
                    arrayListOf(activityDetail?.standardVideo ?: "")
                )
                // The player is started from the current top activity, not from this page. If
                // there is none, nothing happens.
                ActivityUtils.getTopActivity()?.apply {
                    startActivity(
                        Intent(this, VideoPlayActivity::class.java).apply {
                            putExtra("bundle_key_start_activity", mBundle)
                        }
                    )
                }
            }
        }
        binding.makingTutorialText.setSafeClickListener {
            if (activityDetail?.standardVideo.isNullOrEmpty()) {
                "示例教程视频为空".showDefaultToast()
            } else {
                val mBundle = Bundle()
                mBundle.putStringArrayList(
                    "key_video_url_list",
                    arrayListOf(activityDetail?.standardVideo ?: "")
                )
                ActivityUtils.getTopActivity()?.apply {
                    startActivity(
                        Intent(this, VideoPlayActivity::class.java).apply {
                            putExtra("bundle_key_start_activity", mBundle)
                        }
                    )
                }
            }
        }

        // The dialog gets the detail's bean count, or 0 when no detail is present.
        binding.getChanceText.setSafeClickListener {
            val mDialog = ArmyGetChanceDialog()
            val mBundle = Bundle()
            mBundle.putInt("bean_count", activityDetail?.beans ?: 0)
            mDialog.arguments = mBundle
            showDialogOnTopActivity(mDialog)
        }

        binding.makeVideoList.adapter = adapter
        binding.makeVideoList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The gap is 12 dp rounded to pixels: at density 3.0, 12*3+0.5 = 36.5 gives 36 px, and at
        // 1.5, 18.5 gives 18 px.
        binding.makeVideoList.addItemDecoration(
            HorizontalDecoration(
                0,
                (12 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewModel.progressVisible().observe(this) { show ->
            binding.progressBar.isVisible = show
        }
        // A count string such as "3" gives 3 and adds the tile. A null or non-numeric count gives
        // 0, which shows no tile.
        viewModel.videoData().observe(this) { video ->
            val count = video.count?.toIntOrNull() ?: 0
            binding.chanceCountText.text = "剩余制作机会 $count"
            // The add tile goes into a copy of the list, so a redelivered value still gets only one.
            val records = ArrayList(video.activityFestivalSubmitVOS ?: arrayListOf())
            if (count > 0) {
                // The first item is the "add" button while chances remain
                records.add(
                    0, SubmitRecordVideo(isAddBtn = true)
                )
            }
            // After each update, the list scrolls back to its first item, which is the add tile
            // when one was inserted.
            adapter.submitList(records)
            binding.makeVideoList.smoothScrollToPosition(0)
        }
        // The bag badge shows only the size of the delivered list.
        viewModel.recordCount().observe(this) { list ->
            binding.bagCountText.text = list.size.toString()
        }
        LiveEventBus.get("event_lucky_bag_dialog_close", Boolean::class.javaObjectType)
            .observe(this) {
                viewModel.setCertificate(null)
                // The certificate check comes before the medal check, so each close event opens at
                // most one award dialog and the certificate wins when both are pending.
                if (viewModel.getCertificate() != null) {
                    showDialogOnTopActivity(ArmyAwardDialog().apply {
                        arguments = Bundle().apply {
                            putString("awardUrl", viewModel.getCertificate()?.certificateUrl)
                            putInt("awardType", 1)
                        }
                    })
                } else if (viewModel.getMedal() != null) {
                    showDialogOnTopActivity(ArmyAwardDialog().apply {
                        arguments = Bundle().apply {
                            putString("awardUrl", viewModel.getMedal()?.imgLightUrl)
                            putInt("awardType", 0)
                        }
                    })
                }
            }
        // The award dialog's close comes on its own key with an Int payload. 0 clears the pending
        // medal. 1 clears the pending certificate and then shows the medal if there is one, so the
        // certificate dialog is followed by the medal dialog.
        LiveEventBus.get("event_lucky_bag_dialog_close_alt", Int::class.javaObjectType)
            .observe(this) {
                if (it == 0) {
                    viewModel.clearMedalPending(null)
                }
                if (it == 1) {
                    viewModel.clearCertificatePending(null)
                    if (viewModel.getMedal() != null) {
                        showDialogOnTopActivity(ArmyAwardDialog().apply {
                            arguments = Bundle().apply {
                                putString("awardUrl", viewModel.getMedal()?.imgLightUrl)
                                putInt("awardType", 0)
                            }
                        })
                    }
                }
            }
        LiveEventBus.get("event_new_year_show_bag_list", Boolean::class.javaObjectType)
            .observe(this) {
                showDialogOnTopActivity(MyLuckyBagDialog().apply {
                    arguments = Bundle().apply {
                        // Unlike the lucky bag icon tap, which passes the id as is, this path
                        // falls back to "3" when no detail is present.
                        putString("activity_id", activityDetail?.id ?: "3")
                        putBoolean("army_type",true)
                    }
                })
            }
        LiveEventBus.get("event_army_get_chance", Boolean::class.javaObjectType)
            .observe(this) {
                // A chance request posted by the get-chance dialog is forwarded with the detail's
                // beans (0 if absent) and the event id.
                viewModel.grantChance(
                    activityDetail?.beans ?: 0,
                    activityDetail?.id ?: ""
                )
            }
        LiveEventBus.get(
            "event_army_record_video_success",
            Boolean::class.javaObjectType
        )
            .observe(this) {
                // The wait runs in lifecycleScope, so it is cancelled if the page is destroyed
                // first. For example, if the post arrives while another screen covers this one,
                // the loop checks every 200 ms. The reload then starts within about 200 ms of the
                // page being resumed.
                lifecycleScope.launch {
                    // Wait until the page is ready before reloading
                    while (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        delay(200)
                    }
                    viewModel.startLoad(this@ArmyDayActivity, activityDetail?.id ?: "")
                }
            }
    }

    /**
     * Reports the page as full screen to the base activity.
     */
    override fun isFullScreen(): Boolean = true

    /**
     * Inner so the bound items can read the page's event detail and start activities from it.
     */
    inner class ArmyDayAdapter : BaseQuickAdapter<SubmitRecordVideo, ArmyDayHolder>() {

        override fun onBindViewHolder(
            holder: ArmyDayHolder, position: Int, item: SubmitRecordVideo?
        ) {
            // Null items bind nothing. Both branches set both visibility flags and replace the
            // click listener, because a recycled holder may last have shown the other kind of
            // item.
            val video = item ?: return
            if (video.isAddBtn) {
                holder.binding.llAdd.isVisible = true
                holder.binding.flVideoPlay.isVisible = false
                holder.itemView.setSafeClickListener {
                    // The star theater's army page (from 5) picks the dance to record.
                    startActivity(Intent(this@ArmyDayActivity, StarTheaterActivity::class.java).putExtra("bundle_key_start_activity",
                        Bundle().apply { putParcelable("key_from_theater", TheaterPageParam(5, activityDetail?.id)) }))
                }
            } else {
                holder.binding.llAdd.isVisible = false
                holder.binding.flVideoPlay.isVisible = true
                // A null cover passes null to loadImage. Otherwise, the cover URL goes through
                // buildOssImageUrl(80) first.
                holder.binding.ivVideoCover.loadImage(video.cover?.buildOssImageUrl(80))
                holder.itemView.setSafeClickListener {
                    // The tapped record is handed to the share dialog as a whole parcelable.
                    showDialogOnTopActivity(ArmyShareDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("chance_video", video)
                        }
                    })
                }
            }
        }

        /**
         * Every position uses the same item layout. The add tile and video tile differ only by
         * which child is visible.
         */
        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): ArmyDayHolder {
            return ArmyDayHolder(
                ItemArmyDayBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }

    /**
     * Exposes the item binding so onBindViewHolder can reach the tile's views directly.
     */
    class ArmyDayHolder(val binding: ItemArmyDayBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onDestroy() {
        super.onDestroy()
        /**
         * The dance playback controller is reset once this page is destroyed.
         */
        DanceController.reset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the Umeng share API after the normal handling, so share flows
        // begun from this activity get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}

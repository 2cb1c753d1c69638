/*
 * Shows a check-in practice dialog for a list of dances, with reward details and up to four cover
 * slots, then starts practice for the unfinished dances. onViewReady reads the dance list, config
 * and fromActivity flag from the fragment arguments. It makes one pass over the list that counts
 * finished items, fills pendingDances and binds the slots. It then picks a three-slot or four-slot
 * progress layout from the list size. The start button later reuses pendingDances and config, so
 * both must be filled by onViewReady before a click.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.showDefaultToast
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getBooleanArgument
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogDanceTaskBinding
import com.valneria.itiaowu.entity.ActivityConfigOrg
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DancePasNormPosition
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.utils.PermissionXUtil

/**
 * 打卡任务（练习）弹窗
 */
class DanceTaskDialog : BaseDialogFragment(R.layout.dialog_dance_task) {

    /**
     * Binds to the fragment's root view through requireView, so binding is only usable once the
     * view exists, as it is in onViewReady.
     */
    private val binding by viewBinding { fragment: Fragment ->
        DialogDanceTaskBinding.bind(fragment.requireView())
    }

    /**
     * Read once, lazily, from the "danceList" argument; the class-typed overload is used from API
     * 33 and the older one below it. Null when there are no arguments or no such key.
     */
    private val danceList: ArrayList<DanceInfo>? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("danceList", DanceInfo::class.java)
        } else {
            arguments?.getParcelableArrayList<DanceInfo>("danceList")
        }
    }

    /**
     * Same pattern as danceList for the "config" argument; a null value is handled at the start
     * click, not at display time.
     */
    private val config: ActivityConfigOrg? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("config", ActivityConfigOrg::class.java)
        } else {
            arguments?.getParcelable<ActivityConfigOrg>("config")
        }
    }

    /**
     * When false, the host activity is finished after practice is started.
     */
    private val fromActivity: Boolean by lazy {
        getBooleanArgument("fromActivity")
    }

    /** 未完成的舞蹈列表 */
    private val pendingDances = ArrayList<DanceInfo>()

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A missing or empty list closes the dialog before any view is bound, which also guards
        // danceList!![0] below.
        if (danceList.isNullOrEmpty()) {
            dismiss()
            return
        }

        val count = danceList?.size ?: 0

        // 关闭按钮
        binding.ivClose.setThrottledClick {
            dismiss()
        }

        // 解析奖励类型
        val rewardTypeName = when (config?.rewardType) {
            "1" -> "能量豆"
            "4" -> "勋章"
            "7" -> "小屋装饰"
            else -> ""
        }

        // 标题：打卡任务：舞蹈名
        binding.tvTitle.text = "打卡任务：${danceList!![0].danceName}"

        // 奖励图标
        binding.ivReward.loadImage(config?.rewardUrl)
        binding.tvCount.text = "X${config?.rewardCount}"
        binding.tvRewardName.text = rewardTypeName

        // 统计完成数量并收集未完成列表
        var completedCount = 0
        // Only isComplete equal to "1" counts as done; any other value, null included, goes to
        // pendingDances in list order. Example: statuses "1","0","1","0" give completedCount 2 and
        // pending items at indices 1 and 3. Only indices 0 to 3 fill a slot, but every item is
        // counted.
        danceList?.forEachIndexed { index, item ->
            if (item.isComplete == "1") {
                completedCount++
            } else {
                pendingDances.add(item)
            }

            when (index) {
                0 -> {
                    // 封面
                    binding.ivCover1.loadImage(item.cover)
                    // Plays the video URLs of the item's first position; if it has no positions,
                    // the player gets an empty list.
                    binding.ivCover1.setThrottledClick {
                        // 点击视频播放
                        VideoPlayActivity.start(collectVideoUrls(getFirstPosition(item)))
                    }

                    // Null when the dance has no positions.
                    binding.tvName1.text = getFirstPosition(item)?.pasName
                }

                1 -> {
                    binding.ivCover2.loadImage(item.cover)
                    binding.ivCover2.setThrottledClick {
                        // 点击视频播放
                        VideoPlayActivity.start(collectVideoUrls(getFirstPosition(item)))
                    }

                    binding.tvName2.text = getFirstPosition(item)?.pasName
                }

                2 -> {
                    binding.ivCover3.loadImage(item.cover)
                    binding.ivCover3.setThrottledClick {
                        // 点击视频播放
                        VideoPlayActivity.start(collectVideoUrls(getFirstPosition(item)))
                    }

                    binding.tvName3.text = getFirstPosition(item)?.pasName
                }

                3 -> {
                    binding.ivCover4.loadImage(item.cover)
                    binding.ivCover4.setThrottledClick {
                        // 点击视频播放
                        VideoPlayActivity.start(collectVideoUrls(getFirstPosition(item)))
                    }

                    binding.tvName4.text = getFirstPosition(item)?.pasName
                }

                else -> {
                }
            }

        }

        // 按钮文字
        binding.btnStart.text = if (completedCount > 0) "继续练习" else "马上开始"

        // 四个及以上动作的进度布局
        if (count >= 4) {
            // Four or more items show the fourth slot and use narrower spacers than the three-item
            // layout.
            binding.groupLast.visibility = View.VISIBLE
            // Converts dp to px with rounding, for example 33 dp at density 3.0 gives 99.5,
            // truncated to 99.
            binding.space1.layoutParams.width = (33 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            binding.space2.layoutParams.width = (44 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            binding.space3.layoutParams.width = (44 * getCurrentResources().displayMetrics.density + 0.5f).toInt()

            // 完成状态图标
            binding.iv1.setImageResource(if (completedCount >= 1) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
            binding.iv2.setImageResource(if (completedCount >= 2) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
            binding.iv3.setImageResource(if (completedCount >= 3) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
            binding.iv4.setImageResource(if (completedCount >= 4) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)

            // 进度条进度
            val progress = when (completedCount) {
                // The progress values depend only on completedCount: for example, 2 finished gives
                // 227, and any count of 4 or more gives 435.
                1 -> 123
                2 -> 227
                3 -> 331
                in 4..Int.MAX_VALUE -> 435
                else -> 0
            }
            binding.progressBar.progress = progress
        } else if (count == 3) {
            // Three items hide the fourth slot and widen the two spacers to 75 dp each.
            binding.groupLast.visibility = View.GONE

            binding.space1.layoutParams.width = (75 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            binding.space2.layoutParams.width = (75 * getCurrentResources().displayMetrics.density + 0.5f).toInt()

            // 完成状态图标
            binding.iv1.setImageResource(if (completedCount >= 1) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
            binding.iv2.setImageResource(if (completedCount >= 2) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
            binding.iv3.setImageResource(if (completedCount >= 3) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)

            // 进度条进度
            val progress = when (completedCount) {
                // With three items, the same 435 is reached at 3 finished, so the bar ends at the
                // same value in both layouts.
                1 -> 167
                2 -> 300
                3 -> 435
                else -> 0
            }
            binding.progressBar.progress = progress
        } else {
            // Reached with one or two items, which have no matching layout.
            showDefaultToast("练习数量错误")
            dismiss()
        }

        binding.btnStart.setThrottledClick {
            // This check makes the config!! inside the permission callback non-null.
            if (config == null) {
                showDefaultToast("数据错误")
                return@setThrottledClick
            }

            // 所有舞蹈已完成
            if (pendingDances.isEmpty()) {
                // An empty pendingDances means every item had isComplete "1".
                showDefaultToast("全部完成啦")
                dismiss()
                return@setThrottledClick
            }

            // 校验权限
            activity?.let { fragmentActivity ->
                PermissionXUtil.requestCameraPermission(fragmentActivity, {
                    // 进入练习
                    DanceController.checkStorageAndStartExam(
                        pendingDances,
                        config!!,
                        danceList?.size ?: 0
                    )
                    // Starting runs inside the callback given to requestCameraPermission. It
                    // passes only the pending dances, but the size of the full list as the total,
                    // and then closes the dialog.
                    dismiss()

                    // 非活动入口打开时关闭当前页面
                    if (!fromActivity) activity?.finish()
                })
            }
        }
    }

    /**
     * 获取舞蹈的第一个动作位置
     */
    private fun getFirstPosition(info: DanceInfo): DancePasNormPosition? {
        // A null position list is treated as empty, so the result is element 0 or null.
        return (info.dancePasNormPositionVOList ?: arrayListOf()).run {
            when {
                this.isNotEmpty() -> this[0]
                else -> null
            }
        }
    }

    /**
     * 收集视频URL
     */
    private fun collectVideoUrls(normPosition: DancePasNormPosition?)
            : ArrayList<String> {
        // URLs are kept in the order of dancePasNormVOList.
        val videoList = normPosition?.dancePasNormVOList
        val urls = ArrayList<String>()
        if (!videoList.isNullOrEmpty()) {
            // A null fileUrl is added as an empty string, so the list has one entry per norm
            // entry.
            videoList.forEach { norm ->
                urls.add(norm.fileUrl ?: "")
            }
        }

        // A new list is built on each call; it is empty for a null position or a null or empty
        // norm list.
        return urls
    }
}

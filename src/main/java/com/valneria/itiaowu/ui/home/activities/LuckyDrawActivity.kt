/*
 * Runs the draw page. The start bundle's detail is shown at once, then initData fetches a fresh
 * detail whose draw count, first eight prize configs and prize records replace it. Whichever
 * detail was shown last lives in detail, which the help dialog, the count check and the draw
 * request all read. A draw disables the button, asks the server for a prize, walks a highlight
 * around the eight items until it stops on that prize, and then shows the prize in a
 * non-cancelable result dialog.
 */
package com.valneria.itiaowu.ui.home.activities

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityLuckyDrawBinding
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.LuckyDrawHelpDialog
import com.valneria.itiaowu.ui.dialog.LuckyDrawResultDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The lucky draw: eight prizes around the draw button, the chances left and my prizes; a draw lights the prize won and shows it. */
class LuckyDrawActivity : BaseActivity<ActivityLuckyDrawBinding>() {
    private val binding by lazy { ActivityLuckyDrawBinding.inflate(layoutInflater) }
    /**
     * Fixed order of the prize views: item i shows config i of the detail's list, which lets the
     * draw animation turn a config index into a view.
     */
    private val items by lazy {
        listOf(binding.drawItem1, binding.drawItem2, binding.drawItem3, binding.drawItem4,
            binding.drawItem5, binding.drawItem6, binding.drawItem7, binding.drawItem8)
    }
    /**
     * The detail last shown; null until showDetail receives a non-null one.
     */
    private var detail: ActivityDetailInfo? = null

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, null, binding.ivShare)
        binding.llHelp.setDebouncedClickListener {
            showDialogOnTopActivity(LuckyDrawHelpDialog(), bundle = Bundle().apply { putParcelable("key_activity_detail", detail) })
        }
        binding.ivLuckyDraw.setDebouncedClickListener { draw() }
        showDetail(activityDetail)
    }

    /**
     * The first fresh load reuses the reload done after a draw; it always fetches by the start
     * bundle's detail id, not by detail.
     */
    override fun initData() = onDrawResultConfirmed()

    /** After a prize is seen: reloads the chances left and my prizes. */
    fun onDrawResultConfirmed() = launchRequest(request = { apiService.getActivityDetail(CommonParam(id = activityDetail?.id)) },
        onSuccess = { showDetail(it) })

    private fun showDetail(info: ActivityDetailInfo?) {
        // A null result returns here, keeping the previous detail and leaving the views as they
        // were.
        detail = info ?: return
        binding.tvActivityDate.text = "${info.activityStartTime.orEmpty()}-${info.activityEndTime.orEmpty()}"
        // drawCount is text; a missing one shows as 0.
        binding.tvLuckyCount.text = info.drawCount ?: "0"
        // At most eight configs are shown; with fewer, the remaining items keep what they showed
        // before.
        info.activityConfigOrgVOList?.take(items.size)?.forEachIndexed { i, config -> items[i].setData(config) }
        val records = info.activityStudentConfigVOList.orEmpty()
        // The empty view shows only when there are no records; each record's name takes one line.
        binding.llEmptyView.isVisible = records.isEmpty()
        binding.tvRecord.text = records.joinToString("\n") { it.name.orEmpty() }
    }

    private fun draw() {
        // A missing or non-numeric count parses as 0 and blocks the draw like a zero count. The
        // count is never lowered here; it changes only when the detail is reloaded.
        if ((detail?.drawCount?.toIntOrNull() ?: 0) <= 0) {
            showDefaultToast("抽奖次数不足")
            return
        }
        // Stays disabled until the animation ends or the request fails, so a second tap cannot
        // start a parallel draw.
        binding.ivLuckyDraw.isEnabled = false
        // The prize is matched to a config by id; no match gives -1.
        launchRequest(request = { apiService.luckyDraw(CommonParam(id = detail?.id)) }, onSuccess = { prize ->
            val index = detail?.activityConfigOrgVOList?.indexOfFirst { it.id == prize?.id } ?: -1
            lifecycleScope.launch {
                // Two turns round the prizes, stopping on the one won.
                for (step in 0..items.size * 2 + index.coerceAtLeast(0)) {
                    // Lights one item per step. With 8 items and a prize at index 3 the steps run
                    // 0..19; step 19 % 8 = 3, so the last lit item is the prize, after 20 steps of
                    // 80 ms. An unmatched prize (-1) is coerced to 0 and stops on the first item.
                    items.forEachIndexed { i, item -> item.setOnSelect(i == step % items.size) }
                    delay(80)
                }
                // The loop runs in lifecycleScope, so if the page is destroyed mid-animation
                // neither the re-enable nor the result dialog happens.
                binding.ivLuckyDraw.isEnabled = true
                showDialogOnTopActivity(LuckyDrawResultDialog(), cancelable = false, bundle = Bundle().apply { putParcelable("key_draw_config", prize) })
            }
        }, onError = {
            binding.ivLuckyDraw.isEnabled = true
            showDefaultToast(it)
        })
    }
}

/*
 * Shows the user's exercise plan: a list of daily practice entries, progress figures and buttons
 * to cancel or rebuild the plan. On start the plan id is read from the launch extras and the view
 * model is asked for the plan result. The detail LiveData then fills the list and progress views
 * and rebinds the buttons. The success LiveData or a close event on the LiveEventBus finishes the
 * page. Cancelling goes through a confirm dialog that calls the view model with the same plan id.
 * Rebuilding opens MakePlanActivity with that id.
 */
package com.valneria.itiaowu.ui.home.exercise

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ConfirmDialog
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setClickAction
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityMyExerciseBinding
import com.valneria.itiaowu.entity.PlanResult
import com.valneria.itiaowu.ui.adapter.MyExerciseAdapter
import com.valneria.itiaowu.ui.viewmodel.MakePlanViewModel
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration

/**
 * 我的练习
 */
class MyExerciseActivity : BaseActivity<ActivityMyExerciseBinding>() {

    /**
     * Returns the lazily inflated binding, so it is inflated once no matter whether the base class
     * or this class touches it first.
     */
    override fun createBinding() = binding

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityMyExerciseBinding.inflate(layoutInflater) }

    override fun isFullScreen() = true

    // 每日练习计划列表
    val adapter by lazy { createAdapter() }

    //ViewModel实例
    private val viewModel by viewModels<MakePlanViewModel>()

    /**
     * Read from the start extras on first use, which is initData; every later request reuses the
     * same value.
     */
    private val planId by lazy { readPlanId() }

    private fun createAdapter(): MyExerciseAdapter {
        return MyExerciseAdapter()
    }

    private fun readPlanId(): String {
        return getStartStringExtra("planId")
    }

    /**
     * 关闭页面
     */
    private fun closeActivity() {
        finish()
    }

    /**
     * 取消计划
     */
    private fun cancelPlan() {
        // Sends the same view model call as the confirm action in showCancelDialog.
        viewModel.fetchPlanDetail(this.planId)
    }


    /**
     * 加载数据
     */
    override fun initData() {
        viewModel.fetchPlanResult(planId)
    }

    /**
     * 初始化界面
     */
    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        // 关闭页面
        binding.ivBack.setClickAction {
            closeActivity()
        }

        // 练习列表
        val rvExercise = binding.rvExercise
        rvExercise.layoutManager = LinearLayoutManager(this)
        // 16dp 转 px
        val spacing = (16 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
        rvExercise.addItemDecoration(LinearItemDecoration(spacing))
        rvExercise.adapter = adapter

        // Until a result is bound, a tap asks for confirmation. bindPlanResult later rebinds the
        // same confirm dialog.
        binding.tvCancelPlan.setClickAction {
            showCancelDialog()
        }
    }

    /**
     * 监听事件与数据
     */
    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // Any posted value closes the page; the Boolean itself is not checked.
        LiveEventBus.get("event_close_my_exercise_page", Boolean::class.java)
            .observe(this) { onCloseEvent(it) }

        // 取消成功
        viewModel.getSuccessLiveData().observe(this) {
            onPlanCancelled(it)
        }

        // 详情
        viewModel.getDetailResultLiveData().observe(this) {
            // A null detail result is dropped and the screen keeps its current values.
            bindPlanResult(it ?: return@observe)
        }
    }

    /**
     * Finishes whatever value arrives; checked is unused.
     */
    private fun onCloseEvent(checked: Boolean) {
        finish()
    }

    /**
     * Shows the toast and closes no matter what Boolean was posted.
     */
    private fun onPlanCancelled(it: Boolean?) {
        showDefaultToast("您的专属练习计划已取消")
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun bindPlanResult(result: PlanResult) {
        adapter.submitList(result.practicePlanDayVOS)

        // 统计
        val allDay = result.allDay ?: 0
        // A null count is treated as 0 before the ratios are computed.
        val completedDay = result.completedDay ?: 0
        val incompleteDay = result.incompleteDay ?: 0

        // With a zero or missing total, the progress views and text are left as they were, which
        // avoids dividing by zero.
        if (allDay > 0) {

            val percent1 = incompleteDay.toFloat() / allDay.toFloat()
            val percent2 = completedDay.toFloat() / allDay.toFloat()
            // Example: allDay 10, completedDay 3 and incompleteDay 2 give percent1 0.2 and
            // percent2 0.3, so the text shows 30%, the first bar 20 and the completed bar 30
            // rotated by 72 degrees.
            val percentageEndValue = (percent2 * 100f).toInt()

            binding.tvProgressText.text = "${percentageEndValue}%"
            binding.progressBar.setProgress((100f * percent1).toInt(), false)
            binding.progressBarComplete.setProgress(percentageEndValue, false)
            binding.progressBarComplete.setRotation(360 * percent1)
        }

        // 剩余
        binding.tvLeftCount.text = (result.surplusDay ?: "0").toString()

        // 未达成次数
        binding.tvNotAchievedCount.text = (result.incompleteDay ?: "0").toString()

        // 已达成次数
        binding.tvAchievedCount.text = (result.completedDay ?: "0").toString()

        // 可以尝试取消计划
        binding.tvCancelPlan.setClickAction {
            showCancelDialog()
        }

        // 重定计划
        binding.tvChangePlan.setClickAction {
            showRebuildDialog(result)
        }
    }

    /**
     * 重定计划
     */
    private fun showRebuildDialog(result: PlanResult) {
        val dialog = ConfirmDialog.Builder(this)
            .setImmersive(true)
            .setTitle("重定计划")
            .setContent("重定计划会从今日生效，并覆盖已完成的练习，确定重定吗？")
            .setConfirmButton("确定") { v ->

                val bundle = Bundle()
                bundle.putString("planId", result.id)
                // Starts from the current top activity, not from this one; if there is none,
                // nothing is launched.
                val activity = ActivityUtils.getTopActivity()
                if (activity != null) {
                    val intent = Intent(activity, MakePlanActivity::class.java)
                    // The plan id travels inside a nested Bundle under this extra key, not as a
                    // top-level extra.
                    intent.putExtra("bundle_key_start_activity", bundle)
                    activity.startActivity(intent)
                }

            }
            .build()
        dialog.show()
    }

    /**
     * 取消计划
     */
    private fun showCancelDialog() {
        // Confirming calls the view model with this page's planId; the page closes only when the
        // success LiveData fires.
        val dialog = ConfirmDialog.Builder(this)
            .setImmersive(true)
            .setTitle("取消计划")
            .setContent("取消计划后，目前使用中的练习计划将清楚，确定取消吗？")
            .setConfirmButton("确定") { v ->

                viewModel.fetchPlanDetail(this.planId)
            }
            .build()
        dialog.show()
    }


}

/*
 * Full-screen plan result page that inflates its binding, sizes the status bar spacer and closes
 * when the back icon is tapped.
 */
package com.valneria.itiaowu.ui.home.exercise

import androidx.activity.viewModels
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setClickAction
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityPlanResultBinding
import com.valneria.itiaowu.ui.viewmodel.MakePlanViewModel

/**
 * 计划结果页
 */
class PlanResultActivity : BaseActivity<ActivityPlanResultBinding>() {

    override fun createBinding() = binding

    /**
     * Inflated once on first access; createBinding returns this same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityPlanResultBinding.inflate(layoutInflater) }

    override fun isFullScreen() = true

    private val viewModel by viewModels<MakePlanViewModel>()


    /**
     * 初始化界面
     */
    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()


        // 返回
        binding.ivBack.setClickAction { finish() }
    }

}

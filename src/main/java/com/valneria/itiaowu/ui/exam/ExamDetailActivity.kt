/*
 * Shows one exam registration's details. initData shows a loading view and asks ExamViewModel to
 * load info for the examId taken from the start extras. The examInfo observer fills the fields and
 * wires the share button. Back press and the back icon both go through exitWithResult, which, when
 * the screen was opened from the registration flow, finishes other activities except
 * ExamListActivity and opens that list with a fromRegisterSuccess flag before finishing.
 */
package com.valneria.itiaowu.ui.exam

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.finishActivitiesExcept as finishOtherActivities
import com.valneria.itiaowu.common.functions.getStartBooleanExtra as getBooleanExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra as getStringExtra
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackHandler
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import com.valneria.itiaowu.databinding.ActivityExamDetailBinding
import com.valneria.itiaowu.entity.ExamStudentInfo
import com.valneria.itiaowu.ui.viewmodel.ExamViewModel
import app.helpers.loadImage as loadImageWithDefaults

class ExamDetailActivity : BaseActivity<ActivityExamDetailBinding>() {

    override fun createBinding() = binding


    private val binding by lazy { ActivityExamDetailBinding.inflate(layoutInflater) }

    override fun isFullScreen() = true

    private val viewModel: ExamViewModel by viewModels()

    /**
     * Both extras are read lazily on first use; examId may be null and is passed to the view model
     * as is.
     */
    private val examId by lazy { readExamId() }
    private val registerPage by lazy { readRegisterPage() }

    override fun initView() {
        setFullScreen()

        // 沉浸式
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        // 返回键
        setBackHandler { exitWithResult() }
        // 返回按钮
        binding.ivBack.setThrottledClick { exitWithResult() }
    }

    override fun initData() {
        binding.loadingView.showLoading()
        viewModel.loadExamInfo(examId)
    }

    override fun initListener() {
        viewModel.examInfo.observe(this) {
            // setViewVisible runs before the null check, so it is called even when no info
            // arrived; in that case the fields keep their previous values.
            binding.loadingView.setViewVisible()
            if (it == null) {
                return@observe
            }
            // 分享
            binding.ivShare.setThrottledClick {
                openShareScreen(it)
            }

            // 头像和名字
            binding.ivAvatar.loadImageWithDefaults(it.avatarUrl)
            binding.tvName.text = it.name

            binding.tvCountry.text = it.countryName
            binding.tvSex.text = it.sexName
            binding.tvEthnic.text = it.ethnicGroupName
            binding.tvDate.text = it.examDateTime
            binding.tvOrgName.text = it.org_name
            binding.tvLevel.text = it.levelStr
        }
    }

    private fun readExamId(): String? {
        return getStringExtra("examId")
    }

    private fun readRegisterPage(): Boolean {
        return getBooleanExtra("registerPage")
    }

    private fun exitWithResult() {
        // Only in the registration flow; otherwise this is a plain finish.
        if (registerPage) {
            // Every activity except ExamListActivity is finished first, then a new
            // ExamListActivity is started from whatever is on top, with the flag wrapped in a
            // bundle under bundle_key_start_activity.
            finishOtherActivities(arrayListOf(ExamListActivity::class.java))
            val bundle = Bundle()
            bundle.putBoolean("fromRegisterSuccess", true)
            val topActivity = ActivityUtils.getTopActivity()
            // With no top activity the list is not started, but this screen still finishes.
            if (topActivity != null) {
                val intent = Intent(topActivity, ExamListActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                topActivity.startActivity(intent)
            }
        }
        finish()
    }

    /**
     * 打开分享页面
     */
    fun openShareScreen(data: ExamStudentInfo?) {
        val args = Bundle()
        args.putParcelable("examStudentInfo", data)
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, ExamShareActivity::class.java)
            intent.putExtra("bundle_key_start_activity", args)
            topActivity.startActivity(intent)
        }
    }
}

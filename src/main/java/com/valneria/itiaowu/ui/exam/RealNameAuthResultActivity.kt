/*
 * Shows the result of a real-name verification and sends the user on from there. All behaviour
 * comes from the start extras. An empty result_des means success; any other value is shown as the
 * failure reason. page_type picks the title image and its width, and from_type picks the success
 * button's label, whether it is visible, and where it leads. Every button path ends by finishing
 * this activity.
 */
package com.valneria.itiaowu.ui.exam

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStartIntExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra as getStartStringExtraOrDefault
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClickListener
import com.valneria.itiaowu.common.functions.finishActivitiesExcept
import com.valneria.itiaowu.databinding.ActivityRealNameAuthResultBinding
import com.valneria.itiaowu.ui.viewmodel.ExamViewModel
import com.valneria.itiaowu.utils.ILogHelper
import kotlinx.coroutines.launch
import app.tracker.EventTracker

class RealNameAuthResultActivity :
	BaseActivity<ActivityRealNameAuthResultBinding>() {
	private val binding by lazy {
		ActivityRealNameAuthResultBinding.inflate(layoutInflater)
	}
	private val viewModel by viewModels<ExamViewModel>()

	private val examId by lazy {
		getStartStringExtra("examId")
	}

	private val pageType by lazy {
		getStartIntExtra("page_type", 0)
	}

	private val fromType by lazy {
		getStartIntExtra("from_type", 0)
	}

	/**
	 * Defaults to -1 when absent; it is only passed on to RealNameAuthActivity when the user
	 * retries after a failure.
	 */
	private val modifyType by lazy {
		getStartIntExtra("modifyType", -1)
	}

	/**
	 * An empty default sends a missing extra down the success branch.
	 */
	private val resultDes by lazy {
		getStartStringExtraOrDefault("result_des", "")
	}

	override fun createBinding(): ActivityRealNameAuthResultBinding = binding

	override fun isFullScreen(): Boolean {
		return true
	}

	override fun initData() {
		viewModel.loadData()
	}

	override fun initView() {
		setFullScreen()

		ILogHelper.info("ExamParam", "实名认证结果页：examId: $examId")

		binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

		binding.ivBack.setOnSafeClickListener {
			finish()
		}
		// The 0.5 rounds the pixel width to the nearest integer: at density 2.0, 88 × 2 + 0.5 =
		// 176.5, which becomes 176 px.
		if (pageType == 0) {
			// 88dp converted to pixels
			binding.ivTitle.layoutParams.width = (88f * getCurrentResources().displayMetrics.density + 0.5f).toInt()
			binding.ivTitle.setImageResource(R.drawable.ic_exam_title_real_name)
		} else {
			// 286dp converted to pixels
			binding.ivTitle.layoutParams.width = (286f * getCurrentResources().displayMetrics.density + 0.5f).toInt()
			binding.ivTitle.setImageResource(R.drawable.ic_exam_title_other_auth)
		}

		if(resultDes.isEmpty()){
			binding.ivAuthResult.setImageResource(R.drawable.ic_auth_success)
			binding.tvAuthResult.text = "认证成功"
			binding.tvAuthResultDes.text = "可以查看考级的各种信息啦！"
			// fromType 3 falls to the else label, but the button is hidden for 3 below and the
			// exam tip is shown in its place.
			val btnText =
				when (fromType) {
					0 -> "立即报名"
					1 -> "查看证书"
					2 -> "查看考试记录"
					4 -> "立即报名"
					else -> "查看考试记录"
				}
			val v = if (fromType != 3) View.VISIBLE else View.GONE
			binding.btnConfirm.visibility = v
			val v2 = if (fromType == 3) View.VISIBLE else View.GONE
			binding.tvExamTip.visibility = v2
			binding.btnConfirm.text = btnText
			binding.btnConfirm.setOnSafeClickListener {
				// For fromType 1, 3 or any unlisted value, a click only finishes this page.
				if (fromType == 0) {
					val bundle = Bundle().apply {
						putString("examId", examId)
					}
					// The new page is started from the current top activity; if there is none,
					// nothing starts, but finish still runs.
					ActivityUtils.getTopActivity()?.also {
						it.startActivity(
							Intent(it, ExamRegisterActivity::class.java).apply {
								putExtra("bundle_key_start_activity", bundle)
							}
						)
					}
					EventTracker.track(action = "grade_center_apply_click", module = "grade_center")
				} else if (fromType == 2) {
					ActivityUtils.getTopActivity()?.also {
						it.startActivity(
							Intent(it, ExamListActivity::class.java)
						)
					}
				} else if (fromType == 4) {
					// Activities other than ExamRegisterActivity are closed first, and a new
					// register page is then started inside this activity's lifecycle scope.
					finishActivitiesExcept(arrayListOf(ExamRegisterActivity::class.java))
					lifecycleScope.launch {
						val bundle = Bundle().apply {
							putString("examId", examId)
						}
						ActivityUtils.getTopActivity()?.also {
							it.startActivity(
								Intent(it, ExamRegisterActivity::class.java).apply {
									putExtra("bundle_key_start_activity", bundle)
								}
							)
						}
						EventTracker.track(action = "grade_center_apply_click", module = "grade_center")
					}
				}
				finish()
			}
			if(fromType==1){
				// Posted once while the success view is being built, not on click, so
				// certificate-list listeners refresh as soon as a success with fromType 1 is
				// shown.
				LiveEventBus.get<Boolean>("event_refresh_certificate_list").post(true)
			}
		}else{
			binding.ivAuthResult.setImageResource(R.drawable.ic_auth_failed)
			binding.tvAuthResult.text = "认证失败"
			binding.tvAuthResultDes.text = resultDes
			val btnText = "重新认证"
			binding.btnConfirm.text = btnText
			binding.btnConfirm.setOnSafeClickListener {
				val bundle = Bundle().apply {
					// Passes on from_type, modifyType and examId, so the retried verification
					// keeps the same context and can reach this page again with it.
					putInt("from_type", fromType)
					putInt("modifyType", modifyType)
					putString("examId",examId)
				}
				ActivityUtils.getTopActivity()?.also {
					it.startActivity(
						Intent(it, RealNameAuthActivity::class.java).apply {
							putExtra("bundle_key_start_activity", bundle)
						}
					)
				}
				// Finishing here means the failed result is not left under the new verification
				// page.
				finish()
			}
		}
	}
}

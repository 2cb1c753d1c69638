/*
 * Shows the student's exam registration details and offers ways to change or remove them. initView
 * wires the back, modify and unbind buttons. initListener observes ExamViewModel.examInfo.
 * onResume shows the loading view and asks the view model to load, so the observer fills the text
 * fields and photo whenever data arrives.
 */
package com.valneria.itiaowu.ui.exam

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setStatusBarTransparent as setImmersiveStatusBar
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityExamMyInfoBinding
import com.valneria.itiaowu.ui.dialog.VerifyCodeDialog
import com.valneria.itiaowu.ui.viewmodel.ExamViewModel
import app.tracker.EventTracker
import app.helpers.loadImage
import kotlin.LazyThreadSafetyMode

// 我的考试信息
class ExamMyInfoActivity : BaseActivity<ActivityExamMyInfoBinding>() {

    /**
     * Synchronized lazy inflation means every createBinding call returns this same binding instead
     * of inflating a new layout, so the repeated createBinding calls below all touch one view
     * tree.
     */
    val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityExamMyInfoBinding.inflate(layoutInflater) }

    override fun createBinding() = bindingLazy.value

    private val viewModel: ExamViewModel by viewModels()

    /**
     * Runs each time the activity returns to the foreground, so the info is fetched again after
     * leaving and coming back, not only on first launch.
     */
    override fun onResume() {
        super.onResume()
        bindingLazy.value.loadingView.showLoading()
        viewModel.loadExamInfo()
    }

    override fun isFullScreen(): Boolean = true

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setImmersiveStatusBar()
        createBinding().spaceStatusBar.layoutParams.width = getStatusBarHeight()
        createBinding().ivBack.setDebouncedClickListener { finish() }
        // Modify and unbind open the same VerifyCodeDialog with from_type 3. Only the modify flag
        // tells the dialog which action follows: true here, false in the unbind listener.
        createBinding().btnModify.setDebouncedClickListener {
            showDialogFragment(VerifyCodeDialog(), bundle = Bundle().apply {
                putBoolean("modify", true)
                putInt("from_type", 3)
            })
            EventTracker.track(eventName = "grade_center_information_modify_click", pageName = "grade_center")
        }
        createBinding().btnUnbind.setDebouncedClickListener {
            showDialogFragment(VerifyCodeDialog(), bundle = Bundle().apply {
                putBoolean("modify", false)
                putInt("from_type", 3)
            })
            EventTracker.track(eventName = "grade_center_information_delete_click", pageName = "grade_center")
        }
    }

    override fun initListener() {
        viewModel.examInfo.observe(this) {
            // Runs before the null check, so the loading view is updated even when no info came
            // back. A null result leaves the earlier field values in place.
            bindingLazy.value.loadingView.setViewVisible()
            if (it == null) return@observe
            createBinding().tvRealName.text = it.name
            createBinding().tvSexValue.text = it.sexName
            createBinding().tvRealNameSpelling.text = it.pinyin
            createBinding().tvBirthdayValue.text = it.birthdayStr
            createBinding().tvCountryValue.text = it.countryName
            createBinding().tvEthicValue.text = it.ethnicGroupName
            createBinding().tvCertificateSelect.text = it.identityTypeName
            createBinding().tvCertificateNum.text = it.identityNoFormat
            createBinding().ivStudentPic.loadImage(it.avatarUrl)
        }
    }
}

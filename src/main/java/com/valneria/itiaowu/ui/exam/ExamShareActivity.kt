/*
 * Shows a shareable exam result image that the server builds from the student details the
 * launching screen passes in. The student info is read lazily from a nested bundle in the intent,
 * and initData sends it in a share-info request. On success the loading view is hidden, the share
 * group is shown, the returned image is loaded, and the share button is rebound so the dialog
 * receives the response. On failure only the loading view is hidden and an error toast appears.
 */
package com.valneria.itiaowu.ui.exam

import android.os.Build
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setStatusBarTransparent as setImmersiveStatusBar
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityExamShareBinding
import com.valneria.itiaowu.entity.ExamStudentInfo
import com.valneria.itiaowu.entity.param.CommonExamParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.ExamShareDialog
import app.helpers.loadImage
import app.helpers.showDefaultToast
import kotlin.LazyThreadSafetyMode

class ExamShareActivity : BaseActivity<ActivityExamShareBinding>() {

    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityExamShareBinding.inflate(layoutInflater) }

    /**
     * Default lazy parses the intent only on first access, so the repeated getStudentInfo calls
     * while building the request reuse one parsed object.
     */
    private val studentInfoLazy = lazy { parseStudentInfo() }

    fun getStudentInfo(): ExamStudentInfo? {
        return studentInfoLazy.value
    }

    override fun createBinding() = bindingLazy.value

    override fun isFullScreen(): Boolean = true

    override fun initView() {
        setImmersiveStatusBar()
        createBinding().spaceStatusBar.layoutParams.width = getStatusBarHeight()

        createBinding().ivBack.setDebouncedClickListener { finish() }
        // Until the request succeeds, share opens the dialog with no arguments. onSuccess replaces
        // this listener with one that passes the response along.
        createBinding().tvShare.setDebouncedClickListener { showDialogFragment(ExamShareDialog()) }
    }

    override fun initData() {
        requestShareInfo()
    }

    fun requestShareInfo() {
        createBinding().loadingView.visibility = View.VISIBLE
        // If the intent carried no student info, every field of CommonExamParam is sent as null,
        // because each getStudentInfo call returns null.
        launchRequest(
            request = {
                getApiService().getExamShareInfo(
                    CommonExamParam(
                        avatar = getStudentInfo()?.avatarUrl,
                        country = getStudentInfo()?.countryName,
                        danceLevel = getStudentInfo()?.levelStr,
                        examDate = getStudentInfo()?.examDateTime,
                        gender = getStudentInfo()?.sexName,
                        nation = getStudentInfo()?.ethnicGroupName,
                        organizationName = getStudentInfo()?.org_name,
                        studentName = getStudentInfo()?.name,
                    )
                )
            },
            onSuccess = { info ->
                createBinding().loadingView.visibility = View.GONE
                createBinding().groupShare.visibility = View.VISIBLE

                createBinding().ivShareImg.loadImage(info?.shareImg)
                createBinding().tvShare.setDebouncedClickListener {
                    // The response goes under key_activity_detail through putParcelable, so the
                    // dialog must read it back with that same key.
                    showDialogFragment(ExamShareDialog(), bundle = Bundle().apply {
                        putParcelable("key_activity_detail", info)
                    })
                }
            },
            onError = {
                createBinding().loadingView.visibility = View.GONE
                it.showDefaultToast()
            }
        )
    }

    private fun parseStudentInfo(): ExamStudentInfo? {
        // From API 33 the class-typed getParcelable is used, and older versions fall back to the
        // untyped call. Both read examStudentInfo inside the bundle_key_start_activity extra and
        // yield null if either is absent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable(
                "examStudentInfo",
                ExamStudentInfo::class.java
            )
        } else {
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable("examStudentInfo")
        }
    }
}

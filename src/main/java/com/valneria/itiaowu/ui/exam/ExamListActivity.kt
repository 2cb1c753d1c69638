/*
 * Runs the exam list screen: a list of the user's exams, plus entry points for personal info,
 * QR-code scan registration and certificates. On every resume it shows the loading view and asks
 * ExamViewModel to refresh, and the examList observer fills ExamAdapter and toggles the loading
 * view. A scan asks for camera permission, gets the scanner's result, and parses the text as JSON
 * into DeepLinkParam. Once MainViewModel has loaded that exam's detail, it routes to registration
 * or real-name auth based on UserSession. Opened with the fromRegisterSuccess flag, it also loads
 * the list after registration and shows a guide dialog for each activityDetail emission.
 */
package com.valneria.itiaowu.ui.exam

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.Gson
import com.king.camera.scan.CameraScan
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import app.user.UserSession
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.formatDisplayDate
import com.valneria.itiaowu.common.functions.getStartBooleanExtra as getBooleanExtra
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.logError as logThrowable
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebounceClickListener
import com.valneria.itiaowu.common.functions.setStatusBarTransparent
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityExamListBinding
import com.valneria.itiaowu.databinding.ItemExamBinding
import com.valneria.itiaowu.entity.ExamInfo
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.ui.common.QRCodeScanActivity2
import com.valneria.itiaowu.ui.dialog.ExamGuideDialog
import com.valneria.itiaowu.ui.dialog.ExamStatusDialog
import com.valneria.itiaowu.ui.home.MyCertificateActivity
import com.valneria.itiaowu.ui.viewmodel.ExamViewModel
import com.valneria.itiaowu.ui.viewmodel.MainViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.PermissionXUtil

/**
 * 考试列表页。
 */
class ExamListActivity : BaseActivity<ActivityExamListBinding>() {

    /**
     * Inflated lazily, so createBinding and the rest of the activity share this one instance
     * rather than inflating twice.
     */
    private val binding by lazy { ActivityExamListBinding.inflate(layoutInflater) }
    private val viewModel: ExamViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    val adapter by lazy { ExamAdapter() }
    private val gson by lazy { Gson() }
    /**
     * Read once from the start extras; when false, initData and initListener skip the whole
     * register-success path.
     */
    val isFromRegisterSuccess: Boolean by lazy {
        getBooleanExtra("fromRegisterSuccess")
    }

    override fun createBinding(): ActivityExamListBinding = binding

    override fun isFullScreen(): Boolean = true

    override fun initView() {
        setStatusBarTransparent()

        with(binding) {
            spaceStatusBar.layoutParams.width = this@ExamListActivity.getStatusBarHeight()
            ivBack.setDebounceClickListener { finish() }

            loadingView.setEmptyText("")
            rvExam.layoutManager = LinearLayoutManager(this@ExamListActivity)
            rvExam.adapter = adapter
            // Retry only triggers a refresh; the result still reaches the screen through the
            // examList observer.
            loadingView.setOnRetryListener { viewModel.refresh() }

            llMyInfo.setDebounceClickListener { openMyInfo() }
            llScanRegister.setDebounceClickListener { requestCameraAndScan() }
            llCertificate.setDebounceClickListener { openCertificateWithCheck() }

            EventTracker.track(eventName = "grade_center_page_show", videoName = "grade_center")
        }
    }

    /**
     * Only the register-success entry loads here; the regular load happens in onResume.
     */
    override fun initData() {
        if (isFromRegisterSuccess) {
            viewModel.loadExamListAfterRegister()
        }
    }

    override fun initListener() {
        // The loading view stays visible whenever the list is null or empty, so it doubles as the
        // empty state; a non-empty list hides it.
        viewModel.examList.observe(this) { list ->
            binding.loadingView.setViewVisible(list.isNullOrEmpty())
            adapter.submitList(list)
        }
        // The observer is registered only on the register-success entry, so activityDetail values
        // on a normal entry never show the guide dialog.
        if (isFromRegisterSuccess) {
            viewModel.activityDetail.observe(this) { detail ->
                showDialogFragment(ExamGuideDialog(), bundle = Bundle().apply {
                    putString("key_activity_id", detail.id)
                })
            }
        }
    }

    /**
     * Reloading on every resume picks up changes made on the register, detail or certificate
     * screens; showLoading runs first so the observer can hide it again when data arrives.
     */
    override fun onResume() {
        super.onResume()
        binding.loadingView.showLoading()
        viewModel.refresh()
    }

    /**
     * Starts from whatever activity is on top, not from this one; if there is none, nothing opens
     * but the click is still tracked.
     */
    private fun openMyInfo() {
        ActivityUtils.getTopActivity()?.run {
            startActivity(Intent(this, ExamMyInfoActivity::class.java))
        }
        EventTracker.track(eventName = "grade_center_information_click", videoName = "grade_center")
    }

    private fun requestCameraAndScan() {
        // The scanner is launched only from the permission-granted callback.
        PermissionXUtil.requestOnlyCameraPermission(this, { launchScanner() })
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. A non-OK result, such as a cancelled scan, is ignored with no
     * toast. A missing extra becomes an empty string and gives the recognition-failed toast.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val content = result.data?.getStringExtra(CameraScan.SCAN_RESULT).orEmpty()
            ILogHelper.info(tag, "result：$content")
            if (content.isEmpty()) {
                showDefaultToast("二维码识别失败")
            } else {
                try {
                    // Text that is not JSON matching DeepLinkParam throws and lands in the catch,
                    // which shows the QR-error toast. Valid JSON with no examId instead gives the
                    // empty-id toast.
                    val deepLinkParam = gson.fromJson(content, DeepLinkParam::class.java)
                    if (deepLinkParam.examId.isNullOrEmpty()) {
                        showDefaultToast("考试Id为空")
                    } else {
                        // Navigation happens only in the callback after the exam detail has
                        // loaded; orEmpty only satisfies the type, since empty ids were already
                        // rejected.
                        mainViewModel.loadExamDetail(deepLinkParam.examId.orEmpty()) {
                            navigateAfterDeepLink(deepLinkParam)
                        }
                    }
                } catch (e: Throwable) {
                    e.logThrowable()
                    showDefaultToast("二维码错误")
                }
            }
        }
    }

    private fun launchScanner() {
        scanLauncher.launch(Intent(this, QRCodeScanActivity2::class.java))
    }

    /**
     * With has_id_no true the user goes straight to ExamRegisterActivity, otherwise to
     * RealNameAuthActivity. Both get the same bundle: examId plus the whole parcelable
     * DeepLinkParam.
     */
    private fun navigateAfterDeepLink(deepLinkParam: DeepLinkParam) {
        if (UserSession.has_id_no) {
            ActivityUtils.getTopActivity()?.run {
                startActivity(Intent(this, ExamRegisterActivity::class.java).apply {
                    putExtra("bundle_key_start_activity", Bundle().apply {
                        putString("examId", deepLinkParam.examId)
                        putParcelable("key_deep_link_param", deepLinkParam)
                    })
                })
            }
        } else {
            ActivityUtils.getTopActivity()?.run {
                startActivity(Intent(this, RealNameAuthActivity::class.java).apply {
                    putExtra("bundle_key_start_activity", Bundle().apply {
                        putString("examId", deepLinkParam.examId)
                        putParcelable("key_deep_link_param", deepLinkParam)
                    })
                })
            }
        }
    }

    private fun openCertificateWithCheck() {
        // The certificate screen opens only through checkLoginAndRun's callback.
        checkLoginAndRun(true) { openCertificate() }
    }

    private fun openCertificate() {
        ActivityUtils.getTopActivity()?.run {
            startActivity(Intent(this, MyCertificateActivity::class.java).apply {
                putExtra("bundle_key_start_activity", Bundle().apply {
                    putBoolean("fromExam", true)
                })
            })
        }
        EventTracker.track(
            eventName = "grade_center_button_certificate_click",
            videoName = "grade_center",
        )
    }

    /**
     * An inner class, so it can call the activity's showDialogFragment and checkLoginAndRun. Each
     * ExamInfo binds into a CommonHolder that wraps ItemExamBinding.
     */
    inner class ExamAdapter : BaseQuickAdapter<ExamInfo, CommonHolder<ItemExamBinding>>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): CommonHolder<ItemExamBinding> {
            val binding = ItemExamBinding.inflate(LayoutInflater.from(context), parent, false)
            return CommonHolder(binding)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(
            holder: CommonHolder<ItemExamBinding>,
            position: Int,
            item: ExamInfo?,
        ) {
            // Null items are left unbound.
            item ?: return
            with(holder.binding) {
                // A null start_time is formatted as an empty string.
                date.text = (item.start_time ?: "").formatDisplayDate()
                location.text = item.address

                status.paint.isUnderlineText = true
                status.text = item.getStatusName()

                // The listener captures this row's item; a null status is sent to the dialog as 0.
                status.setDebounceClickListener {
                    showDialogFragment(ExamStatusDialog(), bundle = Bundle().apply {
                        putInt("exam_status", item.status ?: 0)
                    })
                    EventTracker.track(
                        eventName = "grade_center_state_click",
                        videoName = "grade_center",
                    )
                }

                val canModifyDetail = item.canModifyDetail()
                // Status 11 is the only status that shows the button regardless of
                // canModifyDetail. For example, status 11 shows "查看证书" in #FFA600 and opens
                // certificates. Another status with canModifyDetail true shows "修改报名" in #ff7575
                // and opens registration in modify mode. Any other case hides the button.
                val showConfirm = canModifyDetail || item.status == 11
                confirm.isVisible = showConfirm
                // Visibility of the detail button is set independently of the confirm button.
                detail.isVisible = item.isRegisterState()
                confirm.text = if (item.status == 11) "查看证书" else "修改报名"
                // The background is rebuilt on each bind because its colour depends on the status.
                // At density 3.0 the radius is 14 × 3 + 0.5 = 42.5 px.
                confirm.shapeDrawableBuilder.run {
                    // 14dp 转换为 px
                    setRadius(14 * getCurrentResources().displayMetrics.density + 0.5f)
                    setSolidColor(
                        if (item.status == 11) Color.parseColor("#FFA600")
                        else Color.parseColor("#ff7575"),
                    )
                    intoBackground()
                }

                // This uses the same status-11 test as the label, so the text and the action
                // always match.
                confirm.setDebounceClickListener {
                    if (item.status == 11) {
                        checkLoginAndRun(true) { openCertificateFromItem(item) }
                    } else {
                        ActivityUtils.getTopActivity()?.run {
                            // The modifyInfo flag together with examId opens the registration
                            // screen for editing this exam.
                            startActivity(Intent(this, ExamRegisterActivity::class.java).apply {
                                putExtra("bundle_key_start_activity", Bundle().apply {
                                    putString("examId", item._id)
                                    putBoolean("modifyInfo", true)
                                })
                            })
                        }
                        EventTracker.track(
                            eventName = "grade_center_modify_click",
                            videoName = "grade_center",
                        )
                    }
                }

                // The detail screen receives only the examId.
                detail.setDebounceClickListener {
                    ActivityUtils.getTopActivity()?.run {
                        startActivity(Intent(this, ExamDetailActivity::class.java).apply {
                            putExtra("bundle_key_start_activity", Bundle().apply {
                                putString("examId", item._id)
                            })
                        })
                    }
                    EventTracker.track(
                        eventName = "grade_center_item_click",
                        videoName = "grade_center",
                    )
                }
            }
        }

        /**
         * Unlike openCertificate, this also passes the row's examId and tracks a list-specific
         * event.
         */
        private fun openCertificateFromItem(item: ExamInfo) {
            ActivityUtils.getTopActivity()?.run {
                startActivity(Intent(this, MyCertificateActivity::class.java).apply {
                    putExtra("bundle_key_start_activity", Bundle().apply {
                        putBoolean("fromExam", true)
                        putString("examId", item._id)
                    })
                })
            }
            EventTracker.track(
                eventName = "grade_center_list_certificate_click",
                videoName = "grade_center",
            )
        }
    }
}

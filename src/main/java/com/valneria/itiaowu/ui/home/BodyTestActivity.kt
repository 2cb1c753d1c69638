/*
 * Shows the body-test hub screen, where the user opens the report page or the info page, or starts
 * a photo test (type 1) or a dance test (type 2). Each test entry does one of two things. When the
 * session flag body_way_always_show is set, it routes to MyInfoActivity with a bundle carrying
 * fromType. Otherwise it asks BodyTestViewModel to start the test directly. The last-test labels
 * are refetched on every resume and drawn through the lastTestDate observer, while two bus events
 * either rerun the photo-test entry or open a dance report web page.
 */
package com.valneria.itiaowu.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.dance.playback.DanceController
import app.tracker.EventTracker
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getScreenLocation
import com.valneria.itiaowu.common.functions.openWebView
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityBodyTestBinding
import com.valneria.itiaowu.entity.LastTestDate
import com.valneria.itiaowu.ui.dialog.BodyTestGuideDialog
import com.valneria.itiaowu.ui.viewmodel.BodyTestViewModel
import com.valneria.itiaowu.utils.ILogHelper

class BodyTestActivity : BaseActivity<ActivityBodyTestBinding>() {
    /**
     * Lazy, so inflation waits until the binding is first used, and every later access, including
     * createBinding, returns that one instance.
     */
    private val binding: ActivityBodyTestBinding by lazy { ActivityBodyTestBinding.inflate(layoutInflater) }
    private val viewModel: BodyTestViewModel by viewModels()
    override fun initData() {
        EventTracker.track(eventName = "test_center_page_show", refPage = "test_center")
    }

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setSafeClick { finish() }
        // Starts the page from whatever activity is on top rather than this one. If none is found,
        // nothing opens, but the click is still tracked.
        binding.llReport.setSafeClick {
            //打开测评报告页面
            ActivityUtils.getTopActivity()?.let { activity ->
                activity.startActivity(
                    Intent(
                        activity, BodyReportActivity::class.java
                    )
                )
            }
            EventTracker.track(eventName = "test_center_report_click", refPage = "test_center")
        }
        binding.llMyInfo.setSafeClick {
            //打开我的信息中心页面
            ActivityUtils.getTopActivity()?.let { activity ->
                activity.startActivity(
                    Intent(
                        activity, MyInfoActivity::class.java
                    )
                )
            }
            EventTracker.track(eventName = "test_center_information_click", refPage = "test_center")
        }
        binding.ivPhotoTest.setSafeClick {
            // When the flag is set, the test is not started here. MyInfoActivity is opened with
            // fromType 1 nested in a Bundle under bundle_key_start_activity, not as a plain int
            // extra.
            if (UserSession.instance.body_way_always_show) {
                //打开我的信息中心，指向照片测评表单页面
                val bundle = Bundle()
                bundle.putInt("fromType", 1)
                ActivityUtils.getTopActivity()?.let { activity ->
                    val intent = Intent(
                        activity, MyInfoActivity::class.java
                    )
                    intent.putExtra("bundle_key_start_activity", bundle)
                    activity.startActivity(intent)
                }
            } else {
                // Otherwise the view model starts test type 1. The dance entry below uses type 2.
                viewModel.startTest(1)
            }
            EventTracker.track(eventName = "test_center_body_click", refPage = "test_center")
        }
        // Same routing as the photo entry, but with fromType and test type 2. The tracking event
        // fires in both branches.
        binding.ivDanceTest.setSafeClick {
            if (UserSession.instance.body_way_always_show) {
                //打开我的信息中心，指向舞蹈测评表单页面
                val bundle = Bundle()
                bundle.putInt("fromType", 2)
                ActivityUtils.getTopActivity()?.let { activity ->
                    val intent = Intent(
                        activity, MyInfoActivity::class.java
                    )
                    intent.putExtra("bundle_key_start_activity", bundle)
                    activity.startActivity(intent)
                }
            } else {
                viewModel.startTest(2)
            }
            EventTracker.track(eventName = "test_center_dance_click", refPage = "test_center")
        }
        // The guide appears only while the session flag is false. The flag is set right after the
        // dialog is requested, so later visits skip it.
        if (!UserSession.instance.has_show_body_test_guide) {
            // Posted so the button has been laid out before its screen position is read. The
            // dialog is anchored at those x and y values and cannot be dismissed by cancelling.
            binding.ivPhotoTest.post {
                val location = binding.ivPhotoTest.getScreenLocation()
                showDialogFragment(
                    BodyTestGuideDialog.newInstance(
                        location[0],
                        location[1]
                    ),
                    cancelable = false
                )
                UserSession.instance.has_show_body_test_guide = true
            }
        }
    }

    override fun initListener() {
        // Registered with this activity as lifecycle owner. The Boolean payload is handed to
        // onGoBodyTest.
        LiveEventBus.get("event_go_body_test", Boolean::class.java).observe(this) {
            onGoBodyTest(it)
        }

        // Receives the results of fetchLastTestDate, which onResume triggers.
        viewModel.lastTestDate.observe(this) {
            updateLastTestTimes(it)
        }

        LiveEventBus.get(
            "event_unity_open_dance_report", String::class.java
        ).observe(this) {
            openDanceReport(it)
        }
    }

    override fun createBinding(): ActivityBodyTestBinding {
        return binding
    }


    /**
     * Each label is hidden when its detail is null or empty and shown otherwise. The text is
     * assigned either way.
     */
    private fun updateLastTestTimes(lastTestDate: LastTestDate) {
        binding.tvPhotoLastTime.visibility =
            if (!lastTestDate.lastOneDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvDanceLastTime.visibility =
            if (!lastTestDate.lastTwoDetails.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvPhotoLastTime.text = lastTestDate.lastOneDetails
        binding.tvDanceLastTime.text = lastTestDate.lastTwoDetails
    }

    /**
     * Receives the payload of event_unity_open_dance_report and passes it to
     * H5Constants.getDanceTestReport to build the page opened in the web view.
     */
    private fun openDanceReport(it: String) {
        ILogHelper.info("GameUnity", "舞蹈能力测评主进程收到消息，打开报告页： $it")
        openWebView(H5Constants.getDanceTestReport(it, ""))
    }

    /**
     * Repeats the photo-test click logic, using fromType 1 or test type 1, but sends no tracking
     * event.
     */
    private fun onGoBodyTest(backRefresh: Boolean) {
        if (UserSession.instance.body_way_always_show) {
            //打开我的信息中心，指向照片测评表单页面
            val bundle = Bundle()
            bundle.putInt("fromType", 1)
            ActivityUtils.getTopActivity()?.let { activity ->
                val intent = Intent(
                    activity, MyInfoActivity::class.java
                )
                intent.putExtra("bundle_key_start_activity", bundle)
                activity.startActivity(intent)
            }
        } else {
            viewModel.startTest(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume keeps the last-test labels current after returning from a test
        // or report screen.
        viewModel.fetchLastTestDate()
    }

    override fun isFullScreen() = true

    override fun onDestroy() {
        super.onDestroy()
        // DanceController is reset after the base class teardown whenever this screen is
        // destroyed.
        DanceController.reset()
    }
}

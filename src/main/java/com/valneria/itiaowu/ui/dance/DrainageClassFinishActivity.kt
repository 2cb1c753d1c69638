/*
 * Runs the after-practice screen: as soon as data init runs, it asks the view model to upload and
 * submit, and plays a Lottie animation while waiting. The result comes back through scoreLiveData,
 * not as a return value. A null result shows a failure panel with a retry button. A score switches
 * to the result panel, fills in the numbers, draws a QR code for a report link chosen by
 * environment, and closes the screen after a delay. A bus event, back, or close also ends the
 * screen.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.cache.AppEnvironment
import app.cache.EnvType
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import app.user.UserSession
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClickListener
import com.valneria.itiaowu.databinding.ActivityDrainageClassFinishBinding
import com.valneria.itiaowu.entity.DrainageScoreInfo
import com.valneria.itiaowu.ui.viewmodel.DrainageClassFinishViewModel
import com.valneria.itiaowu.utils.QRCodeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 练习完成后页
 */
class DrainageClassFinishActivity : BaseActivity<ActivityDrainageClassFinishBinding>() {
    /**
     * Inflated lazily and returned from createBinding, so the base class and this class use the
     * same binding instance.
     */
    private val binding: ActivityDrainageClassFinishBinding by lazy {
        ActivityDrainageClassFinishBinding.inflate(layoutInflater)
    }

    private val viewModel: DrainageClassFinishViewModel by viewModels()

    override fun isFullScreen(): Boolean = true

    /**
     * The outcome of the upload is handled by the scoreLiveData observer set up in initListener.
     */
    override fun initData() {
        binding.lottieView.playAnimation()
        viewModel.uploadAndSubmit()
    }

    override fun initView() {
        setFullScreen()
        // 用这个空白View撑开状态栏高度
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Starting state: the upload panel shows its progress group, while the result panel and
        // the failure group stay hidden until scoreLiveData emits.
        binding.clResult.visibility = View.GONE
        binding.clUploadVideo.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.groupProcess.visibility = View.VISIBLE

        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.spaceStatusBar1.layoutParams.width = getStatusBarHeight()

        binding.ivBack.setOnSafeClickListener { finish() }
        binding.ivCloseUpload.setOnSafeClickListener { finish() }
        // Retry undoes what the null-result branch did to the progress group, failure group and
        // animation, then submits again.
        binding.tvUploadAgain.setOnSafeClickListener {
            binding.groupProcess.visibility = View.VISIBLE
            binding.groupUploadFailed.visibility = View.GONE
            binding.lottieView.playAnimation()
            viewModel.uploadAndSubmit()
        }
    }

    override fun initListener() {
        // Any value posted under this key closes the screen, whether true or false.
        LiveEventBus.get("event_has_new_drainage_test_in", Boolean::class.javaObjectType)
            .observe(this) {
                finish()
            }

        viewModel.scoreLiveData.observe(this) { scoreInfo: DrainageScoreInfo? ->
            if (scoreInfo == null) { //成绩结果为null， 提示上传失败了
                binding.ivCloseUpload.visibility = View.VISIBLE
                binding.groupUploadFailed.visibility = View.VISIBLE
                binding.groupProcess.visibility = View.GONE
                binding.lottieView.cancelAnimation()
            } else {
                binding.lottieView.cancelAnimation()
                binding.clUploadVideo.visibility = View.GONE
                binding.clResult.visibility = View.VISIBLE
                binding.tvOrgName.text = UserSession.org_name
                // Runs in lifecycleScope, so the delays and the auto-finish are cancelled if the
                // activity is destroyed first. Scores appear after 500 ms, and the screen closes
                // about 15.5 s after the result arrives.
                lifecycleScope.launch {
                    delay(500)
                    binding.tvScore.text = scoreInfo.syntheticalScore.toString()
                    binding.tvPerfectScore.text = scoreInfo.perfectScore.toString()
                    binding.tvGoodScore.text = scoreInfo.goodScore.toString()
                    binding.tvCoolScore.text = scoreInfo.coolScore.toString()
                    binding.tvMissScore.text = scoreInfo.missScore.toString()

                    // With no record id, the QR code encodes the bare report URL.
                    val qrCodeString = scoreInfo.promotionRecordId ?: ""  //结算数据里的二维码
                    requestUpload(qrCodeString)
                    delay(15_000)
                    finish()
                }
            }
        }
    }

    private fun requestUpload(promotionRecordId: String) {
        // LOCAL or DEV uses the web test URL. PRODUCTION uses the gray URL when gray is "1" and
        // the teacher URL otherwise. Every other environment falls back to the teacher URL.
        val reportUrl: String = when (AppEnvironment.getEnv()) {
            EnvType.LOCAL, EnvType.DEV -> viewModel.webTestReportUrl
            EnvType.PRODUCTION -> if (UserSession.gray == "1") viewModel.grayReportUrl else viewModel.teacherReportUrl
            else -> viewModel.teacherReportUrl
        }

        // The bitmap is built on Dispatchers.Default, and only setImageBitmap switches to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val qrCodeString = reportUrl + promotionRecordId
            // 105dp 转 px
            val qrCodeBitmap = QRCodeUtil.generateQRCode(
                qrCodeString,
                (105 * appResources().displayMetrics.density + 0.5f).toInt(),
                (105 * appResources().displayMetrics.density + 0.5f).toInt()
            )
            // If generation fails, a toast is shown and ivQrCode keeps its current image.
            if (qrCodeBitmap == null) {  //二维码生成失败了
                "二维码生成失败".showDefaultToast()
            } else {
                withContext(Dispatchers.Main) {
                    binding.ivQrCode.setImageBitmap(qrCodeBitmap)
                }
            }
        }
    }

    override fun createBinding(): ActivityDrainageClassFinishBinding = binding

    override fun onDestroy() {
        binding.lottieView.cancelAnimation()
        // Resets the controller with releaseScorer = false before the base teardown runs.
        DanceController.reset(releaseScorer = false)
        super.onDestroy()
    }
}

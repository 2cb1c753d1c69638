/*
 * Shows a progress page while the view model initializes the algorithm, downloads drainage-test
 * data or downloads practice resources, chosen by the exerciseType extra. A linear animation fills
 * the bar to 80% while the work runs. The view model's live data then updates the status and
 * percentage text, or closes the page on an error message. On completion it jumps the bar to 100%
 * and opens the portrait or landscape detection page. Cancel, back and a new drainage-test event
 * all cancel the pending navigation and the download, then finish.
 */
package com.valneria.itiaowu.ui.home.exercise

import com.gyf.immersionbar.ktx.statusBarHeight
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources as currentResources
import com.valneria.itiaowu.common.functions.getStartBooleanExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackPressedCallback
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.setStatusBarStyle
import com.valneria.itiaowu.databinding.ActivityDownloadResNewBinding
import com.valneria.itiaowu.ui.viewmodel.DownloadResViewModel
import com.valneria.itiaowu.utils.PermissionXUtil
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class DownloadResNewActivity : BaseActivity<ActivityDownloadResNewBinding>() {

    companion object {

        /**
         * @param exerciseType 练习整体类型： 1算法初始化  2引流测试  3练习资源下载
         * @param needInit 是否需要检测算法初始化
         */
        fun start(
            exerciseType: String,
            needInit: Boolean = true,
            function: (() -> Unit)? = null
        ) {
            // Only a FragmentActivity on top can host the camera permission request; otherwise
            // nothing starts and function never runs. Inside the callback the top activity is
            // looked up again, and function runs after startActivity.
            ActivityUtils.getTopActivity().apply {
                if (this is FragmentActivity) {
                    PermissionXUtil.requestCameraPermission(this@apply, {
                        val bundle = Bundle().apply {
                            putBoolean("key_need_init_ata", needInit)
                            putString("exerciseType", exerciseType)
                        }

                        ActivityUtils.getTopActivity()?.let {
                            val intent = Intent(it, DownloadResNewActivity::class.java)
                            // Both arguments travel in a nested Bundle stored under one extra
                            // rather than as separate extras.
                            intent.putExtra("bundle_key_start_activity", bundle)
                            it.startActivity(intent)
                        }

                        function?.invoke()
                    })
                }
            }
        }
    }

    /** 开始动画时间 */
    private var startTime: Long = 0L
    /**
     * Holds the delayed navigation started by onProgressComplete, so cancel, back and drainage
     * events can stop it before it opens the detection page.
     */
    private var delayJob: Job? = null
    override fun createBinding() = binding

    private val binding: ActivityDownloadResNewBinding by lazy { ActivityDownloadResNewBinding.inflate(layoutInflater) }
    private val needInit: Boolean by lazy {
        readNeedInit()
    }
    val exerciseType: String by lazy {
        readExerciseType()
    }
    /**
     * Milliseconds, measured from startTime, that must pass before navigateNext runs.
     */
    private var minDuration = 1500
    private val viewModel:DownloadResViewModel by viewModels()

    /** 进度动画 */
    val progressAnimator by lazy {
        createProgressAnimator()
    }

    private fun readExerciseType(): String {
        return getStartStringExtra("exerciseType")
    }

    private fun readNeedInit(): Boolean {
        // Defaults to true when the extra is absent, so callers that omit it get the launchTask
        // step in initView.
        val b=getStartBooleanExtra("key_need_init_ata",true)
        return b
    }

    /**
     * 创建进度动画：0 → 80%，20 秒匀速
     */
    private fun createProgressAnimator(): ValueAnimator {
        // Stops at 80 so the bar never shows complete until onProgressComplete sets 100; at 20
        // seconds it advances 4 points per second.
        return ValueAnimator.ofFloat(0f, 80f).apply {
            duration = 20_000L    // 20 秒
            interpolator = LinearInterpolator()
            addUpdateListener { onAnimationUpdate(it) }
        }
    }

    /**
     * 动画更新：将当前进度推送到 ProgressView
     */
    private fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        binding.progressView.setProgress(progress)
    }

    /**
     * 启动检测页面
     */
    private fun navigateNext() {
        if (isLandscape()) {
            NewDetectionLandActivity.start(exerciseType)
        } else {
            NewDetectionActivity.start(exerciseType)
        }
    }

    /**
     * 取消按钮点击
     */
    private fun onCancelClicked() {
        // 取消延迟任务
        delayJob?.cancel()
        // 取消所有任务
        viewModel.cancelDownload()
        // 关闭页面
        finish()
    }

    /**
     * 返回点击
     */
    private fun onBackClicked() {
        // 取消延迟任务
        delayJob?.cancel()
        // 取消所有任务
        viewModel.cancelDownload()
        // 关闭页面
        finish()
    }

    /**
     * 错误版
     */
    private fun handleError(message: String) {
        // The toast is skipped once the view model is flagged cancelled. Pending DanceController
        // state is cleared and the page closes in both cases.
        if (!viewModel.isCancelled) {
            message.showDefaultToast()
        }
        DanceController.clearPending()
        finish()
    }

    /**
     * 进度完成
     */
    private fun onProgressComplete(isSuccess: Boolean?) {
        binding.progressText.isVisible = false
        // 停止进度动画，设为100%
        progressAnimator.cancel()
        binding.progressView.setProgress(100f)

        val duration = System.currentTimeMillis() - startTime

        // Example: completion 600 ms after startTime waits another 900 ms before navigating, while
        // completion at 2000 ms navigates at once.
        if (duration < minDuration) {
            // Runs in lifecycleScope so it ends with the activity, and is kept in delayJob so the
            // user exits can cancel it first.
            delayJob = lifecycleScope.launch {
                delay(minDuration - duration)
                navigateNext()
                finish()
            }
        } else {
            navigateNext()
            finish()
        }
    }

    /**
     * 引流测试
     */
    private fun onDrainageEvent(param: Boolean) {
        // 取消延迟任务
        delayJob?.cancel()
        // 取消所有任务
        viewModel.cancelDownload()
        // 关闭页面
        finish()
    }

    private fun setStatusText(text:String) {
        binding.progressTipText.text=text
    }

    /**
     * 更新进度文字
     */
    private fun updateProgressText(progress:Int?) {
        // -1 clears the percentage text; any other value is shown followed by a percent sign.
        if(progress==-1) binding.progressText.text = ""
        else binding.progressText.text = "$progress%"
    }

    override fun initData() {
        // Any value other than "1", "2" or "3" starts none of these tasks.
        when (exerciseType) {
            "1" -> {//算法初始化
                viewModel.startAlgorithmInit()
            }
            "2" -> {
                // The drainage download uses the record held by DanceController's current player.
                viewModel.downloadDrainageRecord(DanceController.currentPlayer.drainageRecord)
            }
            "3" -> {//练习下载资源
                viewModel.downloadPracticeResources()
            }
        }

    }

    override fun initView() {
        super.initView()
        // Keeps the screen on for as long as the download page is showing.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 设置状态栏
        if(isLandscape()) {
            setFullScreen()
            // 动态设置宽度：横屏下 statusBarSpace 宽度为状态栏高度
            binding.statusBarSpace.layoutParams.width = getStatusBarHeight()
            // 16 dp converted to pixels, with the +0.5 giving rounding before truncation; at
            // density 3.0 this is 48.5, stored as 48.
            binding.statusBarSpace.layoutParams.height = (16 * currentResources().displayMetrics.density + 0.5f).toInt()
        }else {
            setStatusBarStyle(darkFont = true, fitsSystemWindows = true)
            // 动态设置高度：竖屏下 statusBarSpace 高度为状态栏高度
            binding.statusBarSpace.layoutParams.height = getStatusBarHeight()
            // 10 dp converted the same way; at density 2.0 this gives 20 px.
            binding.statusBarSpace.layoutParams.width = (10 * currentResources().displayMetrics.density + 0.5f).toInt()
        }

        // launchTask runs only when needInit is true, in addition to the per-type task that
        // initData starts.
        if (needInit) {
            // 完整初始化流程
            viewModel.launchTask()
        }

        // 设置返回键回调
        setBackPressedCallback {
            onCancelClicked()
        }
        // 设置返回按钮回调
        binding.backImage.setSafeClickListener {
            onBackClicked()
        }
        // 初始化进度动画参数
        binding.progressView.setMax(100f)

        // startTime is taken just before the animator starts; onProgressComplete measures
        // minDuration from it.
        startTime = System.currentTimeMillis()
        progressAnimator.start()
    }

    override fun initListener() {
        // A new drainage test arriving while this page is open ends it just like cancel, whatever
        // the Boolean payload.
        LiveEventBus.get("event_has_new_drainage_test_in", Boolean::class.java)
            .observe(this) { onDrainageEvent(it) }

        viewModel.statusLiveData.observe(this){
            setStatusText(it)
        }
        viewModel.progressLiveData.observe(this){
            updateProgressText(it)
        }
        viewModel.messageLiveData.observe(this){
            handleError(it)
        }

        // Every emission, true, false or null, goes through onProgressComplete and leads to
        // navigation.
        viewModel.boolLiveData.observe(this){
            onProgressComplete(it)
        }

    }


    /**
     * Cancelling stops the update listener from writing to progressView after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁时取消动画
        progressAnimator.cancel()
    }
}

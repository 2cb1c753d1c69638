/*
 * Runs the camera screen that comes before an exercise. Starting it asks for camera permission and
 * then opens the screen with the exercise type. When the view is set up, the scoring engine is
 * initialised on an IO thread, and then a CameraX preview and an RGBA analysis use case are bound.
 * Each analysed frame becomes a rotated, mirrored, half-size bitmap that is scored. Six pose
 * points are checked against the bitmap bounds, and this starts or cancels the progress animation.
 * When that animation ends, or the fallback countdown expires, animationEnded stops frame scoring
 * and launchTargetActivity opens the next screen. Every call to finish releases the camera, the
 * player and the executor first.
 */
package com.valneria.itiaowu.ui.home.exercise

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalLensFacing
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.await
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elberio.danceeva.FramePointInfo
import com.elberio.danceeva.FrameReturnInfo
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.*
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import com.valneria.itiaowu.databinding.ActivityNewDetectionBinding
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.ui.dance.ChildrenDrainageExerciseActivity
import com.valneria.itiaowu.ui.dance.DrainageClassActivity
import com.valneria.itiaowu.ui.dance.DrainageExerciseActivity
import com.valneria.itiaowu.ui.dance.DrainageExercisePortraitActivity
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.PermissionXUtil
import com.valneria.itiaowu.widget.BorderProgressTextView
import app.dance.playback.DanceController
import app.dance.scoring.DanceScorer
import app.helpers.showDefaultToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.vision.packedRgbaBuffer
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

/**
 * 新的检测页面
 */
open class NewDetectionActivity : BaseActivity<ActivityNewDetectionBinding>() {
    companion object {
        //"1"是ai检测，"2"是排乳操
        fun start(exerciseType: String) {
            (ActivityUtils.getTopActivity() as? FragmentActivity)?.let {
                // Nothing happens when the top activity is not a FragmentActivity, and the screen
                // is opened only from the onGranted callback.
                PermissionXUtil.requestCameraPermission(
                    it,
                    onGranted = {
                        launchNewDetection(exerciseType)
                    }
                )
            }
        }

        private fun launchNewDetection(exerciseType: String) {
            // The type is nested in a Bundle stored under "bundle_key_start_activity", not passed
            // as a direct extra, so this key must stay in step with what getStartStringExtra
            // reads.
            val bundle = Bundle().apply {
                putString("exerciseType", exerciseType)
            }

            // The current top activity is the launch context; if there is none, nothing is
            // started.
            ActivityUtils.getTopActivity()?.let {
                val intent = Intent(it, NewDetectionActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                it.startActivity(intent)
            }
        }
    }

    override fun createBinding() = binding

    /**
     * Created on first access under a lock. Passing false means the factory never calls
     * setContentView itself.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityBindingFactory(this, false))

    /**
     * Assigned in initView's coroutine, or by initCamera as a fallback. All three has*Camera
     * checks return false while it is null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    /**
     * Kept so that rotation changes can reach the analysis use case and releaseResources can clear
     * its analyzer.
     */
    private var imageAnalysis: ImageAnalysis? = null

    private var frameIndex = 0

    /**
     * A single thread, so frames are scored one at a time and in order. It is shut down in
     * releaseResources.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    //动画是否完成
    private var animationEnded = false

    //动画时长
    private var delayMillis = 15000L

    /**
     * Fallback timer for every type except "3". It is cancelled when the progress ends, when the
     * user goes back, or when the drainage-test event arrives.
     */
    private var countdownJob: Job? = null

    //语音播放
    private val musicPlayer by lazy { createMusicPlayer() }

    /**
     * Baseline for the 5-second replay limit on the drainage prompt in processPose. Because it is
     * set when the activity object is created, the first replay can come 5 s after construction.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * Read by launchTargetActivity as "1" for the AI test, "2" for the drainage exercise and "3"
     * for the drainage class.
     */
    private val exerciseType by lazy {
        getStartStringExtra("exerciseType")
    }

    override fun initView() {
        //录制全程屏幕常亮
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (isLandscape()) {
            //全面屏
            setFullScreen()

            // In landscape the spacer takes the status bar height as its width and is 16dp tall.
            // The portrait branch swaps this so the spacer reserves the status bar height
            // vertically.
            binding.space.layoutParams.width = getStatusBarHeight()
            binding.space.layoutParams.height = convertDpToPxInt(16)

            // post delays the layout change until the preview view has been attached and measured.
            binding.cameraPreview.post {
                fitPreviewByWidthRatio()  // 横屏用宽度驱动
            }
        } else {
            setStatusBarStyle(
                darkFont = true,
                fitsSystemWindows = true
            )

            binding.space.layoutParams.width = convertDpToPxInt(10)
            binding.space.layoutParams.height = getStatusBarHeight()

            binding.cameraPreview.post {
                fitPreviewByHeightRatio()  // 竖屏用高度驱动
            }
        }
        binding.ivBack.setThrottledClick {
            exitPage()
        }
        // The end of the animation sets animationEnded so analyzeFrame stops scoring. It then
        // cancels the fallback countdown so navigation is not triggered a second time.
        binding.progressView.setListener(object : BorderProgressTextView.ProgressListener {
            override fun onProgressEnd() {
                ILogHelper.info(tag, "动画结束啦")
                animationEnded = true
                countdownJob?.cancel()
                launchTargetActivity()
            }
        })

        //开启跳舞前渲染
        lifecycleScope.launch(Dispatchers.IO) {
            // initEngine runs on IO so the main thread stays responsive. The render indicator is
            // shown before the engine starts and hidden after it is ready.
            withContext(Dispatchers.Main) {
                binding.llRenderProgress.visibility = View.VISIBLE
            }
            // 初始化 AI 引擎
            DanceScorer.initEngine()
            withContext(Dispatchers.Main) {
                // The camera, and so the analyzer, is bound only after initEngine returns. This
                // means getFrameData is never called on an engine that has not been initialised.
                binding.cameraPreview.post {
                    lifecycleScope.launch {
                        // await suspends until the provider future completes, so initCamera then
                        // finds a non-null provider.
                        cameraProvider = ProcessCameraProvider.getInstance(this@NewDetectionActivity).await()
                        initCamera()
                    }
                }
                binding.llRenderProgress.visibility = View.GONE
                musicPlayer.playRawResource(R.raw.new_detection)
                // Type "3" has no timeout; only the progress animation finishing moves it on. For
                // other types, the next screen opens 15 s after the engine is ready, even if no
                // pose was ever in frame.
                if (exerciseType != "3") {
                    // This launch is a child of the withContext scope, so the outer IO coroutine
                    // stays suspended until the countdown finishes or is cancelled.
                    countdownJob = launch {
                        delay(delayMillis)
                        animationEnded = true
                        ILogHelper.info(tag, "倒计时结束啦")
                        // animationEnded is set before the progress view is cancelled, so frames
                        // that arrive during navigation are closed without scoring.
                        binding.progressView.cancel()
                        launchTargetActivity()
                    }
                }
            }
        }

    }

    override fun initListener() {
        // Any posted value, true or false, cancels the countdown and closes the screen.
        observeEvent<Boolean>("event_has_new_drainage_test_in") {
            exitOnNewDrainageTest(it)
        }
    }

    override fun finish() {
        // Releasing here means every exit path runs cleanup before the activity finishes: back,
        // camera failure, the event, and navigation.
        releaseResources()
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the analysis use case gets the new display rotation, so later frames report
        // rotationDegrees for the new orientation.
        imageAnalysis?.targetRotation = binding.cameraPreview.display.rotation
    }

    @OptIn(ExperimentalLensFacing::class)
    private suspend fun initCamera() {
        //获取相机管理器
        if (cameraProvider == null) {
            // Fallback for when the provider has not been assigned by initView yet.
            cameraProvider = ProcessCameraProvider.getInstance(this).await()
        }
        try {
            val cameraProvider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

            // For type "1", the front camera is chosen only when testType is 2 and the back camera
            // only when it is 1. Any other testType, or a null manager, falls through to an
            // external camera or fails. For example, testType 1 with both lenses present selects
            // the back camera. Other types prefer front, then back, then external.
            val cameraSelector =
                if (exerciseType == "1") {
                    if (hasFrontCamera() && DanceController.getAiTestManager()?.testType == 2) {
                        //优先前置
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    } else if (hasBackCamera() && DanceController.getAiTestManager()?.testType == 1) {
                        //其次后置
                        CameraSelector.DEFAULT_BACK_CAMERA
                    } else if (hasExternalCamera()) {
                        //最后外接
                        CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_EXTERNAL)
                            .build()
                    } else {
                        // The throw is caught below, which shows a toast, clears pending state and
                        // finishes the screen.
                        throw IllegalStateException("Back and front camera are unavailable")
                    }
                } else {
                    if (hasFrontCamera()) {
                        //优先前置
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    } else if (hasBackCamera()) {
                        //其次后置
                        CameraSelector.DEFAULT_BACK_CAMERA
                    } else if (hasExternalCamera()) {
                        //最后外接
                        CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_EXTERNAL)
                            .build()
                    } else {
                        throw IllegalStateException("Back and front camera are unavailable")
                    }
                }

            val aspectRatioStrategy = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY

            // Aims for 1280x720 at 16:9. If that size is unsupported, the closest lower size is
            // used, and a higher one only if no lower size exists.
            val previewResolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(aspectRatioStrategy)
                .setResolutionStrategy(
                    ResolutionStrategy(
                        Size(1280, 720),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                    )
                )
                .build()
            // Preview and analysis both receive the same display rotation at bind time.
            var rotation = binding.cameraPreview.display.rotation
            val previewUseCase = Preview.Builder()
                .setResolutionSelector(previewResolutionSelector)
                .setTargetRotation(rotation)
                .build()

            previewUseCase.setSurfaceProvider(binding.cameraPreview.surfaceProvider)


            val resolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(aspectRatioStrategy)
                .setResolutionStrategy(
                    ResolutionStrategy(
                        Size(1280, 720),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                    )
                )
                .build()

            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so scoring
            // never falls more than one frame behind. RGBA_8888 output matches the single-plane
            // copy in convertProxyToBitmap.
            imageAnalysis = ImageAnalysis.Builder()
                // 分析器在背压时是否阻塞
                // ImageAnalysis.STRATEGY_BLOCK_PRODUCER 阻塞生产者
                // ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST 仅保留最新帧（保持实时）
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setTargetRotation(rotation)
                .setResolutionSelector(resolutionSelector)
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                .build()
                .also {
                    it.setAnalyzer(analysisExecutor) { imageProxy -> analyzeFrame(imageProxy) }
                }

            ILogHelper.info("RotationTest", "camera rotation: $rotation")

            // Unbinding first releases any use cases this provider already holds before the new
            // pair is bound.
            cameraProvider.unbindAll()

            // Binding to this activity lets CameraX start and stop the camera with the activity
            // lifecycle.
            camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                previewUseCase,
                imageAnalysis
            )
        } catch (throwable: Throwable) {
            // Catches every Throwable from camera setup, including a missing camera, and turns it
            // into a toast and a closed screen.
            throwable.logError(tag, "相机初始化异常")
            showDefaultToast("相机初始化异常")
            DanceController.clearPending()
            finish()
        }
    }

    private fun analyzeFrame(imageProxy: ImageProxy) {
        // Frames that arrive after finishing are still closed, because CameraX will not deliver
        // the next frame until the current one is closed.
        if (isFinishing || isDestroyed) {
            imageProxy.close()
            return
        }
        // use closes the proxy on every exit, including the early return once the animation has
        // ended.
        imageProxy.use {
            if (animationEnded) return
            //把 ImageProxy 里的帧转成 Android Bitmap 对象
            val bitmap = imageProxy.convertProxyToBitmap()

            // Scoring runs on the analysis executor thread. The width and height passed on are
            // those of the transformed bitmap, not of the raw frame.
            DanceScorer.getFrameData(bitmap).let { frameReturnInfo ->
                processPose(frameReturnInfo, bitmap.width, bitmap.height)
            }
            bitmap.recycle()
        }
    }

    private fun processPose(frameReturnInfo: FrameReturnInfo, width: Int, height: Int) {
        val arr = frameReturnInfo.dancerPoseArr
        //关键点
        var keyPoints = ArrayList<FramePointInfo>()
        // Six fixed entries of the pose array are the points that must be in frame. The array
        // needs at least 17 entries, or an index exception is thrown on the analysis thread.
        keyPoints.add(arr[1])
        keyPoints.add(arr[2])
        keyPoints.add(arr[9])
        keyPoints.add(arr[10])
        keyPoints.add(arr[15])
        keyPoints.add(arr[16])

        //检测画面识别内关键点
        var isPoseInFrame = isPoseInFrame(
            keyPoints,
            width,
            height
        )
        // While the pose is in frame, the progress starts once from 100. Any frame that fails the
        // check cancels it and resets it to 100, so the pose has to stay in frame for the whole
        // animation. Both branches update the view on the main thread through lifecycleScope.
        if (!animationEnded && isPoseInFrame) {
            lifecycleScope.launch {
                //动画未运行时开始动画
                if (!binding.progressView.isRunning) {
                    binding.progressView.setCurrentProgress(100)
                    binding.progressView.start()
                }
            }
        } else {
            lifecycleScope.launch {
                binding.progressView.cancel()
                binding.progressView.setCurrentProgress(100)
                if (exerciseType == "3") {
                    //排乳操需要每隔5s播放一次语音，如果没有在播放，则播放
                    val cutTime = System.currentTimeMillis() - startTime
                    // Example: with startTime at T, a frame at T+4.9 s plays nothing. A frame at
                    // T+5 s plays the prompt if the player is idle and moves startTime to now.
                    if (cutTime >= 5 * 1000 && !musicPlayer.isPlaying) {
                        startTime = System.currentTimeMillis()
                        musicPlayer.playRawResource(R.raw.drainage_detection)
                    }
                }
            }
        }
    }

    /**
     * ImageProxy 转换 —— 把相机帧转成可用于骨骼识别的 Bitmap，并处理镜像、画质压缩。
     */
    private fun ImageProxy.convertProxyToBitmap(): Bitmap {
        // 从相机偷帧得到的图片格式：RGBA_8888
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        // 把相机帧的像素数据（buffer）直接拷贝进这个空 Bitmap
        // planes[0] 是 RGBA 单平面格式，存的就是完整像素
        //ByteBuffer (二进制缓冲区)
        // 它本质上就是一个装满数字的桶。转换的目标就是：拿到这个桶，然后把里面的二进制数字搬运并组装成一张图片。
        bitmap.copyPixelsFromBuffer(this.packedRgbaBuffer())

        // The matrix rotates by the sensor's rotationDegrees, then scales x by -0.5 for a mirror
        // and y by 0.5. Bitmap.createBitmap places the transformed bounds at the origin, so the
        // pivot does not affect the result. Example: a 1280x720 frame with rotation 90 becomes a
        // 360x640 mirrored bitmap.
        val matrix = Matrix().apply {
            // 应用相机传感器的硬件旋转角度
            postRotate(this@convertProxyToBitmap.imageInfo.rotationDegrees.toFloat())
            //postScale来控制缩放，postScale参数的解读：
            //整个场景的缩放比例为基准，宽度方向的缩放因子 (Sx), 高度方向的缩放因子 (Sy), 缩放中心的 X 坐标 (Px, 通常选宽度的中心), 缩放中心的 Y 坐标 (Py, 通常选高度的中心)
            postScale(
                -0.5f,//宽度缩放率（0-1之间，小于1就缩小啦 0.5就是缩小一半）
                0.5f,//高度缩放率（0-1之间，小于1就缩小啦 0.5就是缩小一半）
                width.toFloat(),
                height.toFloat()
            ) // 前置镜像
        }

        // 按矩阵变换原始 Bitmap 生成新的 Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun createMusicPlayer(): MusicPlayer {
        return MusicPlayer()
    }

    /**
     * 检查是否有后置摄像头
     */
    private fun hasBackCamera(): Boolean {
        // Returns false while the provider is null.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /**
     * 检查是否有外接摄像头 (USB 摄像头)
     */
    @OptIn(ExperimentalLensFacing::class)
    private fun hasExternalCamera(): Boolean {
        // Requiring LENS_FACING_EXTERNAL is an experimental CameraX API, which is why the opt-in
        // annotation is needed.
        val externalSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_EXTERNAL)
            .build()

        return cameraProvider?.hasCamera(externalSelector) ?: false
    }

    /**
     * 检查是否有前置摄像头
     */
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    private fun fitPreviewByWidthRatio() {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Width is 0 (match constraint), so it is derived from the parent-matched height
            // through the ratio. The four parent constraints centre the preview.
            dimensionRatio = "w,16:9"  // width:height
            width = 0        // 让 width 由约束决定（MATCH_CONSTRAINT）
            height = ConstraintLayout.LayoutParams.MATCH_PARENT
        }
        binding.cameraPreview.layoutParams = params
    }

    private fun fitPreviewByHeightRatio() {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Here height is the dimension set to 0, so it is derived from the parent-matched
            // width through the same ratio string.
            dimensionRatio = "w,16:9"  // width:height
            width = ConstraintLayout.LayoutParams.MATCH_PARENT
            height = 0        // 让 height 由约束决定（MATCH_CONSTRAINT）
        }
        binding.cameraPreview.layoutParams = params
    }

    private fun exitPage() {
        // Clears DanceController's pending state before leaving, which the event-driven exit does
        // not do.
        DanceController.clearPending()
        countdownJob?.cancel()
        finish()
    }

    private fun exitOnNewDrainageTest(it: Boolean) {
        countdownJob?.cancel()
        finish()
    }

    private fun launchTargetActivity() {
        when (exerciseType) {
            "1" -> {
                //AI检测界面
                ActivityUtils.getTopActivity()?.let {
                    // Every branch starts the next screen from the top activity. An unknown type
                    // starts nothing, but the screen still finishes below.
                    it.startActivity(Intent(it, AiBodyTestActivity::class.java))
                }
            }
            "2" -> {
                // A children's record always opens the children's activity, whatever the
                // orientation. Otherwise the current orientation chooses between the landscape and
                // portrait screens.
                val record = DanceController.currentPlayer.getDrainageRecord()
                val targetClass = when {
                    //儿童课程
                    record?.isChildrenActivity == true -> ChildrenDrainageExerciseActivity::class.java
                    isLandscape() -> DrainageExerciseActivity::class.java
                    else -> DrainageExercisePortraitActivity::class.java
                }
                ActivityUtils.getTopActivity()?.let { top ->
                    top.startActivity(Intent(top, targetClass))
                }
            }
            "3" -> {
                ActivityUtils.getTopActivity()?.let {
                    it.startActivity(Intent(it, DrainageClassActivity::class.java))
                }
            }
        }

        finish()
    }

    /**
     * 判断 AI 识别的关键点是否完全在画面内
     *
     * @param points 要检测的所有关键点
     * @param width 画面宽度
     * @param height 画面高度
     * @return true 表示所有关键点都在画面内
     */
    fun isPoseInFrame(
        points: ArrayList<FramePointInfo>,
        width: Int,
        height: Int
    ): Boolean {
        // Builds the bounding box of all points. With an empty list the minimums stay at MAX_VALUE
        // and the maximums at MIN_VALUE, so the check passes. Bounds are inclusive. Example: x
        // values 10 and 500 with width 640 pass, while any x of -3 fails.
        var minX = Int.MAX_VALUE
        var minY = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var maxY = Int.MIN_VALUE

        for (p in points) {
            val x = p.x
            val y = p.y
            minX = min(minX, x)
            minY = min(minY, y)
            maxX = max(maxX, x)
            maxY = max(maxY, y)
        }

        // 是否整体都在画面内
        var isInFrame = minX >= 0 && minY >= 0 && maxX <= width && maxY <= height
        return isInFrame
    }

    fun releaseResources() {
        // Order: stop the animation, release the player, unbind the camera, clear the analyzer,
        // then shut down the executor. After shutdown the executor finishes tasks already queued
        // but accepts no new ones.
        binding.progressView.cancel()
        musicPlayer.release()
        cameraProvider?.unbindAll()
        imageAnalysis?.clearAnalyzer()
        analysisExecutor.shutdown()
    }
}

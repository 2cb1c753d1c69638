/*
 * Runs a camera check that waits for the user's whole body to be inside the frame, then opens the
 * next dance or exercise screen. initView sets up the person detector overlay and starts the
 * scoring engine off the main thread. Once the engine is ready, startDetectionFlow starts the
 * camera, plays an audio prompt and arms a timeout. Each analysed frame is drawn by the detector
 * and scored through DanceScorer, and isWholeBodyInFrame tests the scored pose. Whichever comes
 * first, a passing frame or the timeout, sets done and calls navigateNext, which picks the target
 * screen from DanceController and finishes; finish releases the player, camera and detector.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.content.Intent
import android.content.res.Configuration
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ExperimentalLensFacing
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.await
import androidx.lifecycle.lifecycleScope
import com.elberio.danceeva.FrameReturnInfo
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivityHumanDetectionBinding
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.ui.homework.HomeworkVideoExerciseActivity
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.showDefaultToast
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dance.playback.DanceController
import app.dance.scoring.DanceScorer
import app.vision.PersonDetector

class HumanDetectionActivity : BaseActivity<ActivityHumanDetectionBinding>() {
    /**
     * createBinding returns this same lazy instance, so the base class and this activity work on
     * one inflated view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityHumanDetectionBinding.inflate(layoutInflater) }
    /**
     * A single thread runs analyzer frames one at a time, and releaseResources queues the detector
     * release on it so that release runs after any frame in progress.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    private val musicPlayer by lazy { createMusicPlayer() }

    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var poseDetector: PersonDetector? = null

    private var pending=false
    private var mode=0
    /**
     * Timeout in milliseconds; after 10_000 ms (10 s) navigateNext runs even if no whole-body pose
     * was seen.
     */
    private var readyDelayMs = 10_000L
    /**
     * Set by the timeout or by the first passing frame; once true, the analyzer drops frames and
     * checkPoseInBox returns at once.
     */
    private var done=false
    /**
     * Kept so the success path can cancel the timeout and navigateNext is not reached a second
     * time from it.
     */
    private var detectionJob: Job? = null

    override fun isFullScreen(): Boolean = true

    override fun initView() {
        setFullScreen()
        mode=0
        done = false
        // Posted so the margin is set after the view is attached and laid out.
        binding.ivClose.post {
            adjustCloseButtonMargin()
        }
        binding.ivClose.setSafeClickListener { exitActivity() }
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Detector results only feed the personBox overlay; the whole-body decision uses
        // DanceScorer's frame data instead.
        poseDetector = PersonDetector().apply {
            setDetectionListener(object : PersonDetector.DetectionListener {
                override fun onDetected(detectResult: PersonDetector.DetectResult) {
                    // detectBitmap is called on the analysis thread, so view updates are moved to
                    // the main thread here.
                    runOnMainThread {
                        binding.personBox.setResults(
                            detectResult.result,
                            detectResult.inputImageWidth,
                            detectResult.inputImageHeight,
                            detectResult.inputImageRotation
                        )
                    }
                }

                override fun onError(errorMsg: String) {
                    runOnMainThread {
                        showDefaultToast(errorMsg)
                    }
                }
            })
        }

        // The engine starts on IO while the progress view shows; the camera only starts afterwards
        // in startDetectionFlow, so no frame reaches DanceScorer before initEngine returns.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { binding.llRenderProgress.visibility = View.VISIBLE }
            //开始初始化算法
            DanceScorer.initEngine()
            withContext(Dispatchers.Main) {
                // The scope passed in belongs to this lifecycleScope coroutine, so the timeout job
                // is its child and is cancelled with the activity's lifecycle.
                startDetectionFlow(this)
            }

        }

    }

    override fun createBinding() = binding

    override fun initData() {
    }

    private fun startDetectionFlow(scope: CoroutineScope) {
        // Posted so the preview has its measured height when resizePreview computes the width.
        binding.cameraPreview.post {
            startCameraInit()
        }
        binding.llRenderProgress.visibility = View.GONE
        musicPlayer.playRawResource(R.raw.whole_body_in_box)
        // Give up waiting for a full-body pose after the delay and move on
        detectionJob = scope.launch {
            delay(readyDelayMs)
            done = true
            navigateNext()
        }
    }

    /**
     * Called on the analysis thread for each frame; w and h are the bitmap's width and height.
     */
    private fun checkPoseInBox(frameReturnInfo: FrameReturnInfo,w:Int,h:Int){
        if(done){
            return
        }
        if (isWholeBodyInFrame(frameReturnInfo, w, h)) {
            // run once
            done = true
            // Stops the timeout so only this path calls navigateNext.
            detectionJob?.cancel()
            // Runs on the main dispatcher: shows the success box for 1.5 s, hides the guide and
            // overlay, then navigates.
            lifecycleScope.launch {
                binding.flSuccessBox.visibility = View.VISIBLE
                binding.ivTempBox.visibility = View.GONE
                binding.personBox.visibility = View.GONE
                delay(1_500)
                navigateNext()
            }
        }
    }

    companion object {
    /** Eyes, shoulders and ankles of the pose all lie inside a w x h frame. */
    fun isWholeBodyInFrame(frameReturnInfo: FrameReturnInfo, w: Int, h: Int): Boolean {
        // Points are read at fixed indices named eyes, shoulders and ankles; the array needs at
        // least 17 entries or indexing throws.
        val poseArray = frameReturnInfo.dancerPoseArr
        val leftEye = poseArray[1]
        val rightEye = poseArray[2]
        val leftShoulder = poseArray[5]
        val rightShoulder = poseArray[6]

        val leftAnkle = poseArray[15]
        val rightAnkle = poseArray[16]

        // Eyes are tested 10 px higher and ankles 10 px lower, so both need margin from the edges:
        // with h=720 an ankle at y=712 gives 722 and fails, y=705 gives 715 and passes; an eye at
        // y=10 gives 0 and fails.
        val headOffsetPx = 10
        val vPadding = headOffsetPx

        // x must be in 1..w-1 (0 and w fail) while y may equal h; e.g. w=1280 accepts x=1279.
        val leftEyeInside = leftEye.x in 1 until w&& (leftEye.y - vPadding) in 1..h
        val rightEyeInside = rightEye.x in 1 until w && (rightEye.y - vPadding) in 1..h


        val leftShoulderInside = leftShoulder.x in 1 until w&& leftShoulder.y in 1..h
        val  rightShoulderInside = rightShoulder.x in 1 until w&& rightShoulder.y in 1..h

        val  leftAnkleInside = leftAnkle.x in 1 until w&& (leftAnkle.y + vPadding) in 1..h
        val  rightAnkleInside = rightAnkle.x in 1 until w && (rightAnkle.y + vPadding) in 1..h

        // Only the left eye's coordinates are logged, along with both eye results.
        ILogHelper.info("HumanDetectionActivity", "leX: ${leftEye.x},leY: ${leftEye.y},w: $w,h: $h, l:$leftEyeInside,r:$rightEyeInside")
        // All six points must pass; any one outside makes the frame fail.
        return leftEyeInside&& rightEyeInside && leftShoulderInside && rightShoulderInside && leftAnkleInside && rightAnkleInside
    }
    }

    private fun startCameraInit() {
        // Sets the width to 16:9 of the height to match the 1280x720 target; a 1080 px tall
        // preview becomes 1920 px wide.
        resizePreview()
        lifecycleScope.launch {
            // await suspends on the main dispatcher instead of blocking until the provider is
            // ready.
            cameraProvider = ProcessCameraProvider.getInstance(this@HumanDetectionActivity).await()
            bindCamera()
        }
    }

    fun resizePreview() {
        val bw = (binding.cameraPreview.height * (16f / 9f)).toInt()
        binding.cameraPreview.layoutParams = binding.cameraPreview.layoutParams.also { it.width = bw }
        binding.personBox.layoutParams = binding.personBox.layoutParams.also { it.width = bw }
    }

    @OptIn(ExperimentalLensFacing::class)
    private suspend fun bindCamera() {
        // Lets bindCamera obtain the provider itself if it is called before startCameraInit has
        // set it.
        if (cameraProvider == null) {
            cameraProvider = ProcessCameraProvider.getInstance(this@HumanDetectionActivity).await()
        }

        // Any throw during lens choice or binding ends in onFailure: log, toast, clear
        // DanceController's pending state and finish.
        runCatching {
            val provider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
            // Front is preferred, then back, then external; with none of them the failure path
            // runs.
            val lensFacing = when {
                this.hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                this.hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                this.hasExternalCamera() -> CameraSelector.LENS_FACING_EXTERNAL
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }

            // Create the ResolutionSelector
            val aspectRatioStrategy = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
            // Target 1280x720 for both use cases; if it is not offered, the closest lower size is
            // used, then the closest higher one.
            val resolution = Size(1280, 720)
            val resolutionStrategy =  ResolutionStrategy(
                resolution,
                ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)

            val resolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(aspectRatioStrategy)
                .setResolutionStrategy(resolutionStrategy)
                .build()

            val rotation: Int = binding.cameraPreview.display.rotation
            //preview
            val previewBuilder = Preview.Builder().setResolutionSelector(resolutionSelector)
            previewBuilder.setTargetRotation(rotation)
            val preview = previewBuilder.build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

            //analysis
            val imageAnalysisBuilder = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setTargetRotation(rotation)
                .setResolutionSelector(ResolutionSelector.Builder()
                    .setAspectRatioStrategy(aspectRatioStrategy)
                    .setResolutionStrategy(resolutionStrategy)
                    .build())
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            imageAnalysis = imageAnalysisBuilder.build()
            imageAnalysis!!.setAnalyzer(analysisExecutor!!) { imageProxy: ImageProxy ->
                imageProxy.use {
                    if (isFinishing || isDestroyed) {
                        return@setAnalyzer
                    }
                    if (done) return@setAnalyzer
                    val bitmap = poseDetector?.toBitmap(it)
                    bitmap?.let {
                        poseDetector?.detectBitmap(it)

                        // Inside let, it is the bitmap, so the score and the size check use its
                        // dimensions; it is recycled only after both consumers have read it.
                        val ret = DanceScorer.getFrameData(it)
                        checkPoseInBox(ret,it.width,it.height)
                        it.recycle()
                    }
                }
            }
            ILogHelper.info("RotationTest","camera rotation: $rotation")
            // Clears any earlier binding so only this preview and analysis pair is attached.
            provider.unbindAll()
            camera = provider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageAnalysis
            )
        }.onFailure { err ->
            logError(err, tag, "相机初始化异常")
            showDefaultToast("相机初始化异常")
            DanceController.clearPending()
            finish()
        }

    }

    private fun createMusicPlayer(): MusicPlayer {
        return MusicPlayer()
    }

    /**
     * Each camera check reports false while the provider is null.
     */
    private fun hasFrontCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    private fun hasBackCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    @OptIn(ExperimentalLensFacing::class)
    private fun hasExternalCamera(): Boolean = cameraProvider?.hasCamera(
        CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_EXTERNAL)
            .build()
    ) ?: false

    private fun adjustCloseButtonMargin() {
        val container = binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams
        // 20dp converted to pixels
        val density = appResources().displayMetrics.density
        // Left margin gets the status bar height and top margin 20 dp in pixels, rounded: at
        // density 3.0, 20*3+0.5=60.5 gives 60 px.
        container.setMargins(getStatusBarHeight(), (20f * density + 0.5f).toInt(), 0, 0)
        binding.ivClose.layoutParams = container
    }

    /**
     * Every exit path (close button, navigateNext, camera failure) goes through finish, so release
     * runs on each of them.
     */
    override fun finish() {
        releaseResources()
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps analysis frames rotated to match the display after a configuration change.
        imageAnalysis?.targetRotation = binding.cameraPreview.display.rotation
    }

    private fun exitActivity() {
        // The user's exit clears pending state; navigateNext does not.
        DanceController.clearPending()
        finish()
    }

    fun observeCameraState(info: CameraInfo) {
        // Observing with this activity as owner ties the observer to the activity lifecycle.
        info.cameraState.observe(this) { state -> logCameraState(state) }
    }

    fun removeCameraObserver(info: CameraInfo) {
        info.cameraState.removeObservers(this)
    }

    private fun logCameraState(state: CameraState) {
        // PENDING_OPEN logs nothing; every other state logs its name.
        val flag = when (state.type) {
            CameraState.Type.PENDING_OPEN -> {
                // Ignore, wait for the next state
            }

            CameraState.Type.OPENING -> ILogHelper.info(tag, "Camera Opening")

            CameraState.Type.OPEN -> ILogHelper.info(tag, "Camera Open")

            CameraState.Type.CLOSING -> ILogHelper.info(tag, "Camera Closing")

            CameraState.Type.CLOSED -> ILogHelper.info(tag, "Camera Closed")
        }
        // error could be retrieved from CameraState if present
        val error = state.error
        error?.let { ILogHelper.info(tag, "Camera error: ${it}") }
    }

    @Synchronized
    private fun navigateNext() {
        val dc = DanceController
        val dr = dc.currentPlayer.playMode
        val danceType = dc.currentPlayer.danceType

        // Branches are tried in order and the first match wins; e.g. danceType "3" with playMode
        // "2" opens HomeworkVideoExerciseActivity, otherwise DanceFullScreenActivity. If nothing
        // matches, no screen starts but finish still runs.
        when (danceType) {
            dc.currentPlayer.musicType -> {
                // The intent is started from the activity ActivityUtils reports as top; a null
                // result skips the start.
                ActivityUtils.getTopActivity()?.also {
                    it.startActivity(Intent(it, DanceMusicActivity::class.java))
                }
            }

            "1", dc.currentPlayer.exerciseType, dc.currentPlayer.practiceType -> {
                ActivityUtils.getTopActivity()?.also {
                    it.startActivity(Intent(it, DanceExerciseActivity::class.java))
                }
            }

            "2", "3", "7" -> {
                if (dr == "2") {
                    ActivityUtils.getTopActivity()?.also {
                        it.startActivity(Intent(it, HomeworkVideoExerciseActivity::class.java))
                    }
                } else {
                    ActivityUtils.getTopActivity()?.also {
                        it.startActivity(Intent(it, DanceFullScreenActivity::class.java))
                    }
                }
            }
            "4", "8" -> {
                ActivityUtils.getTopActivity()?.also {
                    it.startActivity(Intent(it, DanceFullScreenActivity::class.java))
                }
            }
        }
        // Finishing here releases the camera, player and detector after the next screen is
        // requested.
        finish()
    }

    fun releaseResources() {
        // The player and camera are released first, then the analyzer is removed so no new frames
        // are dispatched.
        musicPlayer.release()
        cameraProvider?.unbindAll()
        imageAnalysis?.clearAnalyzer()
        // The detector is released on the analysis thread, after any frame already being analysed.
        if (!analysisExecutor.isShutdown) {
            analysisExecutor.execute { poseDetector?.release() }
        }
        // shutdown lets queued tasks, including the detector release, run before the thread stops.
        analysisExecutor.shutdown()
    }
}

/*
 * Runs a camera test step by step against the manager from DanceController. Each step plays its
 * example video, waits the step's duration, takes a photo and hands the file to the manager, then
 * moves on. initView binds the player and, asynchronously, the camera preview and imageCapture.
 * runStep, takePhoto and next then loop until hasNextStep is false, and the screen closes once the
 * manager's uploads are done. The manager holds the current step and the upload state that all
 * three methods share.
 */
package com.valneria.itiaowu.ui.home.exercise

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ActivityHumanDetectionWithVideoBinding
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The AI test: for each step of the test the example video plays, then a photo is taken and uploaded; when every photo
 * is in, the test ends (AiTestManager posts the finish event).
 */
class AiBodyTestActivity : BaseActivity<ActivityHumanDetectionWithVideoBinding>() {
    private val binding by lazy { ActivityHumanDetectionWithVideoBinding.inflate(layoutInflater) }
    private val manager by lazy { DanceController.getAiTestManager() }
    private val player by lazy { ExoPlayer.Builder(this).build() }
    /**
     * Created eagerly, so the instance that initView binds to the camera is the same one takePhoto
     * uses.
     */
    private val imageCapture = ImageCapture.Builder().build()

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        binding.ivClose.setDebouncedClickListener { finish() }
        // A local copy allows a smart cast after the null check, including inside the camera
        // listener below.
        val manager = manager
        // With no manager or no steps, the screen shows a toast and closes before anything is
        // bound or started.
        if (manager == null || !manager.hasSteps()) {
            showDefaultToast("测评数据为空")
            return finish()
        }
        binding.playerView.player = player
        ProcessCameraProvider.getInstance(this).let { future ->
            future.addListener({
                runCatching {
                    val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.cameraPreview.surfaceProvider) }
                    // testType 2 uses the front camera. Any other value uses the back camera.
                    val lens = if (manager.testType == 2) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
                    // Binding to this activity's lifecycle ties the camera to the screen. A
                    // failure here only shows a toast, and the steps still run.
                    future.get().bindToLifecycle(this, lens, preview, imageCapture)
                }.onFailure { showDefaultToast("相机打开失败") }
            }, ContextCompat.getMainExecutor(this))
        }
        // runStep starts at once, without waiting for the camera listener above. The first photo
        // therefore depends on the camera being bound within that step's delay.
        runStep()
    }

    private fun runStep() {
        val step = manager?.getCurrentStep() ?: return
        (step.testExampleVideo ?: step.guideVideo)?.let {
            player.setMediaItem(MediaItem.fromUri(it))
            player.prepare()
            player.play()
        }
        lifecycleScope.launch {
            // testDuration is a string of seconds: "8" waits 8000 ms. Null or non-numeric text
            // falls back to 5 s, i.e. 5000 ms. Because it runs in lifecycleScope, the wait is
            // cancelled when the screen is destroyed.
            delay((step.testDuration?.toLongOrNull() ?: 5) * 1000)
            takePhoto()
        }
    }

    private fun takePhoto() {
        // A timestamped name gives each step's photo its own file in the cache directory.
        val file = File(cacheDir, "ai_test_${System.currentTimeMillis()}.jpg")
        imageCapture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The upload is handed to the manager and the loop advances without waiting
                    // for it. The wait happens only at the last step.
                    manager?.uploadCurrentImage(file.absolutePath)
                    next()
                }

                override fun onError(exception: ImageCaptureException) {
                    showDefaultToast("拍照失败")
                    // A failed shot stores the literal "upload_failed" as the step's uploadOssUrl
                    // and still advances, so one failure does not stall the sequence.
                    manager?.getCurrentStep()?.uploadOssUrl = "upload_failed"
                    next()
                }
            })
    }

    private fun next() {
        val manager = manager ?: return
        if (manager.hasNextStep()) {
            manager.nextStep()
            runStep()
        } else {
            // After the last step, the screen closes only through the manager's callback, once its
            // pending uploads end.
            manager.waitForUploadsThen { finish() }
        }
    }

    override fun onDestroy() {
        // Releases the player before the activity itself is torn down.
        player.release()
        super.onDestroy()
    }
}

/*
 * Shows a live camera preview while the accelerometer measures the phone's tilt, and each reading
 * updates the degree label. Once the angle stays within 85 to 95 degrees for two seconds of
 * readings, the activity opens AiBodyTestActivity and finishes. The listener is registered in
 * onResume and removed in onPause, so the readings, and the countdown with them, only advance
 * while this screen is in front.
 */
package com.valneria.itiaowu.ui.home

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ActivityBodyTestCameraAdjustBinding
import com.valneria.itiaowu.ui.home.exercise.AiBodyTestActivity
import kotlin.math.atan2
import kotlin.math.roundToInt

/**
 * Body photo test: set the phone upright in front of the camera; the tilt shows as degrees, and once it holds at 90
 * the test starts.
 */
class BodyTestCameraAdjustActivity : BaseActivity<ActivityBodyTestCameraAdjustBinding>(), SensorEventListener {
    private val binding by lazy { ActivityBodyTestCameraAdjustBinding.inflate(layoutInflater) }
    private val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }
    /**
     * Time of the first reading in the current upright stretch, or 0 when the phone is not
     * upright.
     */
    private var uprightSince = 0L

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        binding.ivBack.setDebouncedClickListener { finish() }
        ProcessCameraProvider.getInstance(this).let { future ->
            future.addListener({
                runCatching {
                    val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.cameraPreview.surfaceProvider) }
                    // AI test type 2 uses the front camera; any other type, or no test manager,
                    // uses the back camera.
                    val lens = if (DanceController.getAiTestManager()?.testType == 2) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
                    // Provider failures and binding errors are both caught and shown as a toast
                    // instead of crashing.
                    future.get().bindToLifecycle(this, lens, preview)
                }.onFailure { showDefaultToast("相机打开失败") }
            }, ContextCompat.getMainExecutor(this))
        }
    }

    override fun onResume() {
        super.onResume()
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The angle between the screen and the ground: 90 when the phone stands upright.
        val degree = Math.toDegrees(atan2(event.values[1].toDouble(), event.values[2].toDouble())).roundToInt()
        binding.tvDegree.text = "$degree°"
        // A phone lying on its back gives about y 0 and z 9.8, so 0 degrees; standing upright it
        // gives y 9.8 and z 0, so 90. Any reading outside 85..95 restarts the count.
        if (degree !in 85..95) {
            uprightSince = 0L
            return
        }
        if (uprightSince == 0L) uprightSince = System.currentTimeMillis()
        // Checked only when a reading arrives; isFinishing stops a later reading from starting the
        // test again before the listener is removed.
        if (System.currentTimeMillis() - uprightSince >= 2000 && !isFinishing) {
            startActivity(Intent(this, AiBodyTestActivity::class.java))
            finish()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/*
 * Turns accelerometer and magnetometer readings into a tilt angle and shows it as an arrow sliding
 * down a track, with a progress bar that fills while the angle stays in a target band.
 * onSensorChanged keeps the latest reading from each sensor and, once both exist, passes the angle
 * in degrees to updateArrow. updateArrow sets the arrow's top margin and starts or cancels a
 * coroutine that fills the bar and then calls onReady. Hiding the view unregisters the sensors,
 * and detaching also cancels the coroutine and drops the binding.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.databinding.ViewSensorOrientationBinding
import com.valneria.itiaowu.utils.ILogHelper
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SensorOrientationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), SensorEventListener {

    private var binding: ViewSensorOrientationBinding? = null
    private var listener: OrientationListener? = null

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    /**
     * Both stay null until their sensor has delivered an event, and unregistering never clears
     * them.
     */
    private var accelerometerValues: FloatArray? = null
    private var magnetometerValues: FloatArray? = null
    /**
     * Holds the margin in pixels from the previous reading, not an angle.
     */
    private var lastAngle = 0.0
    private var arrowHighlighted = false
    private var scrollJob: Job? = null

    /**
     * At density 2.0 these give 26 px and 330 px as the arrow's top and bottom margins.
     */
    private val arrowMinMargin = (13 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    private val arrowMaxMargin = (165 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    /**
     * At density 2.0 the band is 230..258 px, which the mapping in updateArrow reaches for angles
     * of roughly -60° to -69°.
     */
    private val rangeLow = (115 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    private val rangeHigh = (129 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    /**
     * Pixels of margin per degree, so 0° maps to arrowMinMargin and -90° to arrowMaxMargin, about
     * 3.38 at density 2.0.
     */
    private val degreeScale = (arrowMaxMargin - arrowMinMargin) / 90f

    init {
        binding = ViewSensorOrientationBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding!!.root)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding!!.apply {
            spaceStatusBar.layoutParams.width = ImmersionBar.getStatusBarHeight(context)
            ivBack.onSingleClick {
                notifyBackClick()
            }
        }

    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only the sensors are dropped here, and the fill job keeps running; registerSensors must
        // run again to resume.
        if(visibility == View.INVISIBLE || visibility == View.GONE) {
            sensorManager?.unregisterListener(this)
            sensorManager = null
        }
    }

    private fun notifyBackClick() {
        listener?.onBackClick()
    }

    fun setListener(listener: OrientationListener) {
        this.listener = listener
    }

    fun registerSensors() {
        sensorManager = (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).apply {
            accelerometer = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            magnetometer = getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        }

        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * The job and updateArrow both dereference binding with !!, so both are stopped before binding
     * is cleared.
     */
    override fun onDetachedFromWindow() {
        scrollJob?.cancel()
        super.onDetachedFromWindow()
        ILogHelper.info("SensorOrientationView", "unregisterListener")
        sensorManager?.unregisterListener(this)
        sensorManager = null
        binding = null
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values
        }
        if (event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values
        }

        // Every later event from either sensor recomputes the angle using the other sensor's most
        // recent values.
        if (accelerometerValues != null && magnetometerValues != null) {
            val R = FloatArray(9)
            val orientation = FloatArray(3)

            SensorManager.getRotationMatrix(R, null, accelerometerValues, magnetometerValues)
            SensorManager.getOrientation(R, orientation)

            // getOrientation writes three angles in radians, and index 2 is the rotation about the
            // device's Y axis, in -π..π.
            val pitch = orientation[2]
            val pitchDegree = Math.toDegrees(pitch.toDouble())
            updateArrow(pitchDegree)
        }
    }

    // Moves the arrow with the angle; while it stays inside the target band the progress bar fills up
    fun updateArrow(pitch: Double) {
        var margin: Double
        // Both pinned cases return before lastAngle and the band check, so the highlight and the
        // progress bar are left as they were.
        if (pitch > 0) {
            binding!!.ivSensorArrow.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, arrowMinMargin, 0, 0)
                layoutParams = params
            }
            return
        } else if (pitch < -90) {
            binding!!.ivSensorArrow.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, arrowMaxMargin, 0, 0)
                layoutParams = params
            }
            return
        } else {
            // At density 2.0, -45° gives 26 + 45 × 3.378 ≈ 178 px, and the clamp guards rounding
            // near -90°.
            margin = (arrowMinMargin + (-pitch * degreeScale))
            if (margin > arrowMaxMargin) {
                margin = arrowMaxMargin.toDouble()
            }
        }

        // Moves of 2 px or less skip the layout pass to damp jitter, but lastAngle is still
        // updated.
        if (abs(margin - lastAngle) > 2) {
            binding!!.ivSensorArrow.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, margin.toInt(), 0, 0)
                layoutParams = params
            }
        }
        lastAngle = margin

        val range = Range(rangeLow, rangeHigh)
        // Range.contains is inclusive and tests the truncated margin, so 229.9 px becomes 229 and
        // falls outside 230..258.
        if (range.contains(margin.toInt())) {
            // The flag makes entry fire once per crossing, so steady in-band readings do not
            // restart the fill.
            if (!arrowHighlighted) {
                arrowHighlighted = true
                binding!!.ivSensorArrow.setImageResource(R.drawable.ic_human_detection_sensor_success)

                scrollJob?.cancel()
                // Fill the progress bar one step every 20 ms, then report that the position was held
                scrollJob = CoroutineScope(Dispatchers.IO).launch {
                    var i = 1
                    while (i <= 100) {
                        withContext(Dispatchers.Main) {
                            binding!!.progressBar.setProgress(
                                i, false
                            )
                        }
                        delay(20)
                        i++
                    }
                    // Reached only after 100 steps, about two seconds, unless leaving the band
                    // cancels the job first.
                    withContext(Dispatchers.Main){
                        listener?.onReady()
                    }
                }

            }
        } else {
            // Leaving the band resets the bar to 0, restores the down arrow and cancels the fill
            // before onReady can fire.
            if (arrowHighlighted) {
                arrowHighlighted = false
                binding!!.progressBar.setProgress(0)
                binding!!.ivSensorArrow.setImageResource(R.drawable.ic_human_detection_arrow_down)

                scrollJob?.cancel()
            }
        }
    }

    /**
     * Calls registerSensors again, so readings resume after hiding has dropped the listener.
     */
    fun restartSensors(){
        registerSensors()
    }

    interface OrientationListener {
        fun onReady()
        fun onBackClick()
    }
}

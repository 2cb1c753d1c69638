package app.vision

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.google.mediapipe.tasks.components.containers.Detection
import com.google.mediapipe.tasks.vision.objectdetector.ObjectDetector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonDetectorTest {
    /** A frame with a person reports the box and the frame's size; a frame stamped no later than the last one reports the detector's error. */
    @Test
    fun aPersonsBoxOrTheError() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup() // the app in the foreground
        val detector = PersonDetector()
        val boxes = mutableListOf<RectF?>()
        val sizes = mutableListOf<Pair<Int, Int>>()
        val errors = mutableListOf<String>()
        detector.setDetectionListener(object : PersonDetector.DetectionListener {
            override fun onDetected(detectResult: PersonDetector.DetectResult) {
                boxes.add(detector.getBoundingBox(detectResult.result))
                sizes.add(detectResult.inputImageWidth to detectResult.inputImageHeight)
            }
            override fun onError(message: String) { errors.add(message) }
        })
        ObjectDetector.handed.add(listOf(Detection(RectF(10f, 20f, 110f, 220f)), Detection(RectF(0f, 0f, 5f, 5f))))
        val frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        detector.detectBitmap(frame)
        detector.detectBitmap(frame) // the same uptime: the live stream refuses it
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(40))
        detector.detectBitmap(frame) // nothing found
        assertEquals(listOf(RectF(10f, 20f, 110f, 220f), null), boxes)
        assertEquals(320 to 240, sizes.first())
        assertEquals(listOf("Input timestamp must be monotonically increasing."), errors)
    }
}

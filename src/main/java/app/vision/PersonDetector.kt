/*
 * Detects people with a MediaPipe object detector in live-stream mode, limited to the "person"
 * category and one result. Camera frames are turned into a mirrored, rotated, half-size bitmap,
 * and bitmaps can also be passed in directly. Each one is wrapped as an MPImage and submitted
 * asynchronously with an uptime timestamp. The detector's result and error callbacks forward to
 * the registered DetectionListener. The detector is built once in init, and after release, or
 * after a failed init, detection calls do nothing.
 */
package app.vision

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.SystemClock
import androidx.camera.core.ImageProxy
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.AppUtils
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.core.Delegate
import com.google.mediapipe.tasks.vision.core.ImageProcessingOptions
import com.google.mediapipe.tasks.vision.core.RunningMode
import com.google.mediapipe.tasks.vision.objectdetector.ObjectDetector
import com.google.mediapipe.tasks.vision.objectdetector.ObjectDetectorResult
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.logError as reportError
import java.nio.ByteBuffer

class PersonDetector {
    interface DetectionListener {
        fun onDetected(detectResult: DetectResult)
        fun onError(message: String)
    }

    /**
     * The width and height are those of the submitted MPImage, which is the transformed bitmap and
     * not the camera frame. The rotation is rotationDegrees, which this class never changes from
     * 0.
     */
    data class DetectResult(
        val result: ObjectDetectorResult,
        val inputImageWidth: Int,
        val inputImageHeight: Int,
        val inputImageRotation: Int,
    )

    private var detector: ObjectDetector? = null
    private var listener: DetectionListener? = null
    /**
     * Assigned first in initDetector and passed with every detectAsync call.
     */
    lateinit var imageProcessingOptions: ImageProcessingOptions


    private var rotationDegrees = 0


    init {
        initDetector()
    }

    fun toBitmap(imageProxy: ImageProxy): Bitmap {
        // 1. 创建Bitmap并从ImageProxy获取像素数据
        val bitmap = Bitmap.createBitmap(
            imageProxy.width,
            imageProxy.height,
            Bitmap.Config.ARGB_8888
        )
        // Assumes an RGBA_8888 frame; the packed buffer supplies exactly width*height*4 bytes with
        // no row padding.
        bitmap.copyPixelsFromBuffer(imageProxy.packedRgbaBuffer())

        // 2. 应用旋转和翻转
        val imageRotation = imageProxy.imageInfo.rotationDegrees.toFloat()
        // Rotates by the frame's rotation, then mirrors horizontally and halves both axes.
        // createBitmap moves the result back to the origin. For example, a 640x480 frame with
        // rotation 90 becomes a 240x320 bitmap.
        val matrix = Matrix().apply {
            postRotate(imageRotation)
            postScale(
                -0.5f,
                0.5f,
                imageProxy.width.toFloat(),
                imageProxy.height.toFloat()
            )
        }

        // 3. 创建变换后的Bitmap
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
        return rotatedBitmap
    }

    fun detectBitmap(bitmap: Bitmap) {
        // Frames are dropped while the app is in the background.
        if (!AppUtils.isAppForeground()) return
        // Live-stream mode needs timestamps that increase, and uptimeMillis never goes backwards.
        val nowTime = SystemClock.uptimeMillis()
        val mpImage = BitmapImageBuilder(bitmap).build()
        try {
            // Unlike detect, exceptions from submission are reported here and not rethrown.
            detector?.detectAsync(mpImage, imageProcessingOptions, nowTime)
        } catch (e: Exception) {
            reportError(e, "人体识别")
        }
    }


    fun detect(imageProxy: ImageProxy) {
        if (!AppUtils.isAppForeground()) return
        val nowTime = SystemClock.uptimeMillis()
        val bitmap = toBitmap(imageProxy)
        // Convert the input Bitmap object to an MPImage object to run inference
        val mpImage = BitmapImageBuilder(bitmap).build()

        // Exceptions from detectAsync reach the caller here.
        detector?.detectAsync(mpImage, imageProcessingOptions, nowTime)
    }

    /**
     * 获取第一个检测结果的边界框
     */
    fun getBoundingBox(result: ObjectDetectorResult): RectF? {
        // For results from this detector, setMaxResults(1) makes the first detection the only one.
        val detections = result.detections()
        return if (detections.isEmpty()) null else result.detections()[0].boundingBox()
    }

    fun setDetectionListener(listener: DetectionListener) {
        this.listener = listener
    }

    private fun onDetectResult(
        result: ObjectDetectorResult,
        inputImage: MPImage,
    ) {
        listener?.onDetected(
            DetectResult(
                result = result,
                inputImageWidth = inputImage.width,
                inputImageHeight = inputImage.height,
                inputImageRotation = rotationDegrees,
            )
        )
    }

    private fun onDetectError(error: RuntimeException) {
        // Falls back to a fixed message when the exception has none.
        listener?.onError(error.message ?: "人体对象识别错误")
        reportError(error, "人体对象检测")
    }

    fun release() {
        // The listener is cleared before closing, so no late callbacks reach it. initDetector is
        // only called from init, so a released instance stays inert.
        listener = null
        detector?.close()
        detector = null
    }

    private fun initDetector() {
        try {
            imageProcessingOptions =
                ImageProcessingOptions.builder()
                    .setRotationDegrees(rotationDegrees)
                    .build()
            val baseOptions = BaseOptions.builder().setDelegate(Delegate.CPU)
                .setModelAssetPath("detection_metadata.tflite").build()

            val options =
                ObjectDetector.ObjectDetectorOptions.builder()
                    .setBaseOptions(baseOptions)
                    .setMaxResults(1)
                    .setRunningMode(RunningMode.LIVE_STREAM)
                    .setScoreThreshold(0.4f)
                    .setCategoryAllowlist(mutableListOf("person"))
                    .setResultListener { result: ObjectDetectorResult, inputImage: MPImage ->
                        onDetectResult(
                            result = result,
                            inputImage = inputImage,
                        )
                    }
                    .setErrorListener { error: RuntimeException -> onDetectError(error) }
                    .build()
            detector =
                ObjectDetector.createFromOptions(AppContext.instance, options)
        } catch (t: Throwable) {
            reportError(t, "对象检测初始化失败")
            showDefaultToast("人体检测初始化失败")
        }
    }
}

/** Plane 0 of an RGBA_8888 frame without the padding at the end of its rows, as Bitmap.copyPixelsFromBuffer reads it. */
fun ImageProxy.packedRgbaBuffer(): ByteBuffer {
    val plane = planes[0]
    // Packed size of one RGBA row at 4 bytes per pixel.
    val rowBytes = width * 4
    val src = plane.buffer
    // With no padding the plane buffer is returned unchanged. Otherwise rows are copied, for
    // example 2560 of every 2688 bytes when the width is 640 and the stride is 2688.
    return if (plane.rowStride == rowBytes) src else ByteBuffer.allocate(rowBytes * height).also { dst ->
        val row = ByteArray(rowBytes)
        for (y in 0 until height) {
            // Absolute positioning skips each row's padding, and only rowBytes are read, so a
            // shorter final row is fine. This moves the plane buffer's position.
            src.position(y * plane.rowStride)
            src.get(row, 0, rowBytes)
            dst.put(row)
        }
        // Rewinds so copyPixelsFromBuffer reads from the first byte.
        dst.rewind()
    }
}

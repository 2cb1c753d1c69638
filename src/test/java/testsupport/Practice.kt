// The scored practices under Robolectric: the FaceUnity renderer stand-in draws no camera frames, so a test hands them to
// FaceUnityUtil's own frame path, and the silent clips that stand in for videos end at once, so a test holds the one being filmed.
package testsupport

import android.os.Handler
import android.os.Looper
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import entity.CameraFrame
import entity.FrameData
import entity.OutputData
import enums.CameraFacing
import enums.ImageRotation
import listener.SurfaceCallback
import org.robolectric.shadows.ShadowAudioTrack
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/** Hands [camera] one front-camera frame with a tracked face, as the FaceUnity renderer reports each frame it draws. */
fun handCameraFrame(camera: FaceUnityUtil) {
    val surface = FaceUnityUtil::class.java.getDeclaredField("surfaceListener").apply { isAccessible = true }.get(camera) as SurfaceCallback
    surface.onCameraFrame(CameraFrame(128, 72, CameraFrame.Info(CameraFacing.CAMERA_FRONT, ImageRotation.CCROT0)))
    surface.onFrameAvailable(OutputData(OutputData.FaceInfo(1)), FrameData(FloatArray(16), FloatArray(16)))
}

/** The child strikes [pose] before [camera] once a scorer reads its frames: the pose detector's next result and a frame, read before this returns. */
fun strikePose(camera: FaceUnityUtil, pose: List<NormalizedLandmark>) {
    idleUntil { camera.bitmapFlow.subscriptionCount.value == 1 }
    PoseLandmarker.handed += pose
    handCameraFrame(camera)
    idleUntil { PoseLandmarker.handed.isEmpty() }
}

/** The sample that [filmedVideo] plays, all through: the one sound that [holdingFilmedVideo] waits for. */
private const val FILMED: Byte = 1

/** A near-silent clip ([ms] long, 16-bit WAV) that stands in for the video played while the camera films: ExoPlayer can't decode a video here. */
fun filmedVideo(ms: Int): ByteArray = ByteBuffer.allocate(44 + 16 * ms).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray())
    .putInt(36 + 16 * ms).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2)
    .putShort(16).put("data".toByteArray()).putInt(16 * ms).put(ByteArray(16 * ms) { FILMED }).array()

/**
 * Runs [block] with the [filmedVideo] held at its start: Robolectric's audio track takes a clip as fast as it is handed over, so the
 * video would end some 50 ms after it starts, before the child dances its nodes. Its first sound written (buffered before it plays)
 * holds its player's thread after that step, so the player reports it ready and plays it to its end only after [block].
 */
fun <T> holdingFilmedVideo(block: () -> T): T {
    val held = AtomicBoolean()
    val released = CountDownLatch(1)
    val hold = ShadowAudioTrack.OnAudioDataWrittenListener { _, sound, _ ->
        if (sound.firstOrNull() == FILMED && held.compareAndSet(false, true)) Handler(Looper.myLooper()!!).postAtFrontOfQueue { released.await() }
    }
    ShadowAudioTrack.addAudioDataListener(hold)
    try {
        return block()
    } finally {
        released.countDown()
        ShadowAudioTrack.removeAudioDataListener(hold)
    }
}

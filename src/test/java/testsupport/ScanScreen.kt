// Shared test setup for the QR scan screens: the host's start-up content providers (ML Kit's init) and a camera.
package testsupport

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.lifecycle.ProcessCameraProvider
import com.king.camera.scan.CameraScan
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

private var providersCreated = false

/**
 * Creates the content providers the manifest declares, by their init order, as the platform does once when the app's process
 * starts (Robolectric creates none). Once here too: the statics they set (ML Kit's context) live as long as Robolectric's sandbox.
 */
fun createManifestProviders() {
    if (providersCreated) return
    providersCreated = true
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().sortedByDescending { it.initOrder }
        .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
}

/**
 * Opens the scan screen that [intent] starts (a [cls] with its `cameraScan`) on a back camera, with the manifest's providers
 * up, checks that its camera preview is bound, and closes it. CameraX keeps the cameras it found when it started, so it is
 * shut down before and after, as a new process would find it.
 */
fun <T : Activity> openScanScreen(cls: Class<T>, intent: Intent) {
    createManifestProviders()
    val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
    if (cameras.cameraIdList.isEmpty()) addCamera("0", CameraCharacteristics.LENS_FACING_BACK, 90)
    shutDownCameraX()
    val screen = Robolectric.buildActivity(cls, intent).setup()
    val scan = cls.getDeclaredField("cameraScan").apply { isAccessible = true }.get(screen.get()) as CameraScan<*>
    idleUntil { scan.camera != null }
    assertFalse("the scan screen's camera preview is bound", scan.camera == null || screen.get().isFinishing)
    screen.pause().stop().destroy()
    shutDownCameraX()
}

private fun shutDownCameraX() {
    val provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).also { idleUntil { it.isDone } }
    provider.get().shutdownAsync().also { done -> idleUntil { done.isDone } }
}

/** A camera ([facing], [orientation]) in the phone's camera service, as CameraX looks for it (Robolectric has none); it sends no frames. */
fun addCamera(id: String, facing: Int, orientation: Int) {
    val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing)
    shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, orientation)
    shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
    shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
        listOf(Size(1280, 720), Size(256, 144)).forEach { addOutputSize(ImageFormat.YUV_420_888, it); addOutputSize(ImageFormat.PRIVATE, it) }
    }.build())
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera(id, camera)
}

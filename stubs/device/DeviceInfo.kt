// Stand-in for the FaceUnity SDK's device grading (FaceUnity SDK; no licence, camera or GL effects here): the device model, graded mid-level.
package device

import android.os.Build

object DeviceInfo {
    @JvmStatic fun getDeviceLevel() = 1
    @JvmStatic fun getDeviceName(): String = Build.MODEL
}

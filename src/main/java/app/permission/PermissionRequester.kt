/*
 * Splits requested permissions into normal and special sets, then hands both sets, with the
 * activity or fragment, to a PermissionBuilder. Background location and notification permissions
 * move from the special set to the normal set on platform and target SDK levels where they are
 * requested like ordinary runtime permissions.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.PermissionBuilder
import com.permissionx.guolindev.dialog.allSpecialPermissions

class PermissionRequester {
    private var activity: FragmentActivity? = null
    /**
     * Only one of activity or fragment is set, depending on which constructor was used, and
     * createRequest reads the target SDK from whichever one is present.
     */
    private var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun createRequest(permissions: List<String>): PermissionBuilder {
        val normalPermissions = mutableSetOf<String>()  // 普通权限
        val specialPermissions = mutableSetOf<String>() // 特殊权限

        val sdkInt = Build.VERSION.SDK_INT
        val targetSdkVersion = if (activity != null) {
            activity!!.applicationInfo.targetSdkVersion
        } else {
            fragment!!.requireContext().applicationInfo.targetSdkVersion
        }

        for (permission in permissions) {
            // Both sets drop duplicates, so a permission listed twice is requested once.
            if (allSpecialPermissions.contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }

        // Android 10，或 Android 11 且 targetSdk < 30 时，后台定位权限按普通权限请求
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            && (sdkInt == 29 || (sdkInt == 30 && targetSdkVersion < 30))
        ) {
            // 从特殊权限中移除后台定位权限
            specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            // 添加到普通权限列表
            normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        // Notifications count as a normal runtime permission only when the device runs API 33 or
        // higher and the app targets 33 or higher. For example, a device on 34 with target 32
        // keeps the permission special.
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)
            && sdkInt >= 33
            && targetSdkVersion >= 33
        ) {
            // 从特殊权限中移除通知权限
            specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
            // 添加到普通权限列表
            normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }

    fun createRequestFor(vararg permissions: String): PermissionBuilder {
        return createRequest(listOf(*permissions))
    }
}

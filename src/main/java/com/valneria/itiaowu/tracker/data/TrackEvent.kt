/*
 * Bundles app, device and signed-in user fields into one record; each default is read from
 * UserSession, AppTracker or the build when an instance is created without that argument, so a
 * record reflects the session at that moment, while behaviorLogOnlyDTOS holds the attached
 * TrackData entries and stays null until set.
 */
package com.valneria.itiaowu.tracker.data

import android.os.Build
import androidx.annotation.Keep
import com.blankj.utilcode.util.DeviceUtils
import com.valneria.itiaowu.common.functions.getDeviceBrand
import com.valneria.itiaowu.common.functions.getDeviceModel
import app.tracker.AppTracker
import app.user.UserSession

/**
 * Keep stops code shrinking from removing or renaming these fields; deviceId uses the push device
 * token and falls back to DeviceUtils' unique device ID only when that token is empty.
 */
@Keep
data class TrackEvent(
    val appVersion: String = "2.5.9",
    val deviceId: String = UserSession.instance.push_device_token.ifEmpty { DeviceUtils.getUniqueDeviceId() },
    val deviceManufacturer: String = getDeviceBrand(),
    val deviceModel: String = getDeviceModel(),
    val deviceOs: String = "android",
    val isLogin: String = if (UserSession.instance.is_login) "0" else "1",
    val organizationId: String = UserSession.instance.organizationId,
    val organizationName: String = UserSession.instance.org_name,
    val screenHeight: String = AppTracker.screenHeight,
    val screenWidth: String = AppTracker.screenWidth,
    val parentMobile: String = UserSession.instance.phoneNum,
    val studentId: String = UserSession.instance.accountStudentId,
    val systemVersion: String = Build.VERSION.SDK_INT.toString(),
    val userAge: String = UserSession.instance.age,
    val userGender: String = UserSession.instance.gender,
    val vipStatus: String = UserSession.instance.vip,
    var behaviorLogOnlyDTOS: ArrayList<TrackData>? = null
)

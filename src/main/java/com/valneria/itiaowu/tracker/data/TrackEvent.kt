package com.valneria.itiaowu.tracker.data

import android.os.Build
import androidx.annotation.Keep
import com.blankj.utilcode.util.DeviceUtils
import com.valneria.itiaowu.common.functions.getDeviceBrand
import com.valneria.itiaowu.common.functions.getDeviceModel
import app.tracker.AppTracker
import app.user.UserSession

/**
 * Every default is read when an instance is built, so each event captures the session as it was
 * then, and later login or organization changes leave it unchanged. deviceId falls back to
 * DeviceUtils' unique id when the push token is empty.
 */
@Keep
data class TrackEvent(
    val appVersion: String = "2.5.9",
    val deviceId: String = UserSession.instance.getPushDeviceToken().ifEmpty { DeviceUtils.getUniqueDeviceId() },
    val deviceManufacturer: String = getDeviceBrand(),
    val deviceModel: String = getDeviceModel(),
    val deviceOs: String = "android",
    val isLogin: String = if (UserSession.instance.isLoggedIn()) "0" else "1",
    val organizationId: String = UserSession.instance.getOrganizationId(),
    val organizationName: String = UserSession.instance.getOrganizationName(),
    val screenHeight: String = AppTracker.instance.getScreenHeight(),
    val screenWidth: String = AppTracker.instance.getScreenWidth(),
    val parentMobile: String = UserSession.instance.getPhoneNum(),
    val studentId: String = UserSession.instance.getAccountStudentId(),
    val systemVersion: String = Build.VERSION.SDK_INT.toString(),
    val userAge: String = UserSession.instance.getAge(),
    val userGender: String = UserSession.instance.getGender(),
    val vipStatus: String = UserSession.instance.getVip(),
    var behaviorLogOnlyDTOS: ArrayList<TrackData>? = null
)

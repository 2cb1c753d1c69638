package com.valneria.itiaowu.entity.param

import com.blankj.utilcode.util.DeviceUtils

/**
 * deviceId is read from DeviceUtils each time an instance is built without one.
 */
data class LoginParam(
    val code:String="",
    val mobile:String="",//登录用户  用户编码 身份证号
    // 用户手机号  可存在多个账号
    val deviceId: String = DeviceUtils.getUniqueDeviceId(),
    val userType:String=  "2"//用户类型 2 学生端  1 教师端
)

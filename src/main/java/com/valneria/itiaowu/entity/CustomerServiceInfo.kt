/*
 * Holds customer service contact details and working hours, each a nullable string.
 */
package com.valneria.itiaowu.entity

data class CustomerServiceInfo(
    val mobile: String?,
    val qrcode: String?,
    val telephone: String?,
    val wechat: String?,
    val workTime: String?
)

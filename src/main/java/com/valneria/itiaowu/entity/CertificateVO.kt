/*
 * Immutable certificate record with the same nullable string fields as CertificateInfo, minus the
 * three share fields.
 */
package com.valneria.itiaowu.entity

data class CertificateVO(
    val certificateDesc: String?,
    val certificateName: String?,
    val certificateUrl: String?,
    val createBy: String?,
    val createTime: String?,
    val delFlag: String?,
    val id: String?,
    val sort: String?,
    val updateBy: String?,
    val updateTime: String?
)

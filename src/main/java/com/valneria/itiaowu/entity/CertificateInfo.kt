/*
 * Immutable holder for one certificate record: nullable strings for name, description, URL, audit
 * fields and share title, content and image.
 */
package com.valneria.itiaowu.entity

data class CertificateInfo(
    val certificateDesc: String?,
    val certificateName: String?,
    val certificateUrl: String?,
    val createBy: String?,
    val createTime: String?,
    val delFlag: String?,
    val id: String?,
    val sort: String?,
    val shareTitle:String?,
    val shareContent:String?,
    val shareImg:String?,
    val updateBy: String?,
    val updateTime: String?
)

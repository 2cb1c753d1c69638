/*
 * Immutable holder pairing nullable LuckyBagInfo, CertificateVO and MedalItemVO objects with
 * createBy, updateBy, time and delFlag strings.
 */
package com.valneria.itiaowu.entity

data class SubmitVideoResult(
    val activityFestivalBagStudentVO: LuckyBagInfo?,
    val certificateVO: CertificateVO?,
    val createBy: String?,
    val createTime: String?,
    val delFlag: String?,
    val medalItemVO: MedalItemVO?,
    val updateBy: String?,
    val updateTime: String?
)

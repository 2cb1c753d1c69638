/*
 * Holds one coupon record as nullable strings, so absent values stay null; as a data class it gets
 * value equality, copy and toString.
 */
package com.valneria.itiaowu.entity

/**
 * Every field, including times and reward values, is kept as raw text without parsing.
 */
data class CouponInfo(
    val activeId: String?,
    val createTime: String?,
    val expireDate: String?,
    val id: String?,
    val isExpire: String?,
    val organizationAddress: String?,
    val organizationId: String?,
    val organizationIdName: String?,
    val rewardType: String?,
    val rewardValue: String?,
    val rewardValueStr: String?,
    val status: String?,
    val studentId: String?,
    val studentName: String?,
    val verifyTime: String?
)

/*
 * Groups ten nullable strings into one value object; amount and packageCount stay text, not
 * numbers.
 */
package com.valneria.itiaowu.entity

data class OrgBenefit(
    val amount: String?,
    val createTime: String?,
    val id: String?,
    val organizationId: String?,
    val packageCount: String?,
    val packageId: String?,
    val packageName: String?,
    val payState: String?,
    val payType: String?,
    val productId: String?
)

package com.valneria.itiaowu.entity

/**
 * @description 账单详情
 */
data class BillDetail(
    val amount: Int?,
    val createDateLong: Long?,
    val id: String?,
    val remark: String?,
    val studentId: String?
)

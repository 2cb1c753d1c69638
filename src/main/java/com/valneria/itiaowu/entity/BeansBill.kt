package com.valneria.itiaowu.entity

/**
 * @description 金豆账单
 */
data class BeansBill(
    val createMonthLong: Long?,
    val decreaseAmount: String?,
    val details: ArrayList<BillDetail>,
    val increaseAmount: String?,
    val month: String?
)

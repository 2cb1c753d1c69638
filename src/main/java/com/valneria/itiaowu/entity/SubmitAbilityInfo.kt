package com.valneria.itiaowu.entity

/**
 * @Description: 提交能力测试返回数据
 */
data class SubmitAbilityInfo constructor(
        val beans: String?,
        val candy: String?,
        val wareId: String?
)

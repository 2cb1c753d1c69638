package com.valneria.itiaowu.entity

/**
 * @description 区域
 */
data class Area(
    val code: String,
    val name: String
)

/*
 * Requires version and brand (brand may be null), while item and type default to "2".
 */
package com.valneria.itiaowu.entity.param

data class AppUpdateParam(
    val version: String,
    val item: String = "2",
    val type: String = "2",
    val brand: String? //品牌
)

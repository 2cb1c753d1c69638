/*
 * Paging values where pageNum must be given and pageSize defaults to 10.
 */
package com.valneria.itiaowu.entity.param

data class ClassShowParam(
    val pageNum: Int,
    val pageSize: Int = 10
)

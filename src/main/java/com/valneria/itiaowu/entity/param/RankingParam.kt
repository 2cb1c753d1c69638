/*
 * Holds a page number, a required type and a page size defaulting to 20.
 */
package com.valneria.itiaowu.entity.param

data class RankingParam(
    val pageNum: Int,
    val pageSize: Int = 20,
    val type: String
)

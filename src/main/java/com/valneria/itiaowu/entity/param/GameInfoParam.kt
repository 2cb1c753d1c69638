/*
 * Holds a page number and size, which default to 1 and 500, plus optional item and gameId.
 */
package com.valneria.itiaowu.entity.param

data class GameInfoParam(
    val pageNum: Int = 1,
    val pageSize: Int = 500,
    val item: String? = null,
    val gameId: String? = null
)

/*
 * Holds one type string, which defaults to the literal "gameType".
 */
package com.valneria.itiaowu.entity.param

data class GameTypeParam(
    val type: String = "gameType"
)

/*
 * Holds one required acceptBy string and no other data.
 */
package com.valneria.itiaowu.entity.param

data class HomeMsgParam(
    val acceptBy: String
)

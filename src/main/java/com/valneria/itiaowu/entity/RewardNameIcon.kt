/*
 * Pairs a required icon URL and name with an optional big picture that defaults to null.
 */
package com.valneria.itiaowu.entity

data class RewardNameIcon(
    val iconUrl: String,
    val name: String,
    val bigPic: String? = null
)

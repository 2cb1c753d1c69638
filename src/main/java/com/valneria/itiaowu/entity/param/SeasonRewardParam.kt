/*
 * Holds a single rewards id, which is required and cannot be null.
 */
package com.valneria.itiaowu.entity.param

data class SeasonRewardParam(
    val rewardsId: String
)

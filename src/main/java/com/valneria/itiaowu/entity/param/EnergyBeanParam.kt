/*
 * Holds a single required month string and carries nothing else.
 */
package com.valneria.itiaowu.entity.param

data class EnergyBeanParam(
    val month: String
)

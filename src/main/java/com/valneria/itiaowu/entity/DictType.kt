/*
 * Holds one selectable entry; itemSelect starts false and, being a var, is the one flag changed
 * after construction.
 */
package com.valneria.itiaowu.entity

data class DictType(
    val state: String?,
    val value: String?,
    val id: String? =null,
    var itemSelect: Boolean = false
)

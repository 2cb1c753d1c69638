/*
 * Describes one display category with nullable text fields; only id can be reassigned after
 * construction, and it is a nullable Long.
 */
package com.valneria.itiaowu.entity

data class DisplayCategory(
    val baseCategory: String?,
    val categoryBackground: String?,
    val categoryBackgroundArrowUrl: String?,
    val categoryBackgroundUrl: String?,
    val categoryName: String?,
    val courseNumber: String?,
    val defaultCategory: String?,
    var id: Long?,
    val parentId: String?,
)

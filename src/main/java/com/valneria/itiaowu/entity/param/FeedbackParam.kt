/*
 * Holds required content and type strings, plus an optional fileUrl.
 */
package com.valneria.itiaowu.entity.param

data class FeedbackParam(
    val content: String,
    val type: String,
    val fileUrl: String? = null
)

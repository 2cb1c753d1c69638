/*
 * Plain sticker category record: name, type code, content and state.
 */
package com.valneria.itiaowu.entity

data class StickerType(
    val typeName: String? = null,
    val stickerType: String? = null,
    val content: String? = null,
    val state: String? = null
)

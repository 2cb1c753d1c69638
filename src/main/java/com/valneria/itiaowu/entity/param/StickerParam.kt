/*
 * Holds an optional sticker id and sticker type, both null unless given.
 */
package com.valneria.itiaowu.entity.param

data class StickerParam(
    val stickerId: String? = null,
    val stickerType: String? = null
)

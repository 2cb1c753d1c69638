/*
 * Holds one type value, which defaults to the string "stickerType" when omitted.
 */
package com.valneria.itiaowu.entity.param

data class StickerTypeParam(val type: String = "stickerType")

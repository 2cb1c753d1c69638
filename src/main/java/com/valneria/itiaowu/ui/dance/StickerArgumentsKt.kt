/*
 * Stores the sticker id and type as the fragment's arguments and returns the fragment for
 * chaining.
 */
package com.valneria.itiaowu.ui.dance

import android.os.Bundle

fun StickerFragment.withStickerArguments(
    stickerId: String,
    stickerType: String
) = apply {
    arguments = Bundle().apply {
        putString("sticker_id", stickerId)
        putString("sticker_type", stickerType)
    }
}

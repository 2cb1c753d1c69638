package com.valneria.itiaowu.game.entity

/**
 * Wraps a single non-null message ID and, unlike its sibling entities, is not Parcelable.
 */
data class RefuseParam(
    val messageId: String,    // 消息 ID
)

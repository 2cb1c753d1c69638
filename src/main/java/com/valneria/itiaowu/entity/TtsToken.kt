/*
 * Holds a nullable token string and its nullable Long expiry time.
 */
package com.valneria.itiaowu.entity

data class TtsToken(
    val expireTime: Long?,
    val token: String?
)

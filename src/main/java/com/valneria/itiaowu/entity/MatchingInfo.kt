/*
 * Carries one student's identity with a count and a score, every field nullable.
 */
package com.valneria.itiaowu.entity

data class MatchingInfo(
    val avatar: String?,
    val count: Int?,
    val score: Int?,
    val studentId: String?,
    val studentName: String?
)

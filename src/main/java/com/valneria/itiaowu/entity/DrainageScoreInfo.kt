/*
 * Holds one score record as an immutable value whose every property is nullable and defaults to
 * null, so callers may supply any subset.
 */
package com.valneria.itiaowu.entity

/**
 * Being a data class, equality, hashing, copy and toString cover all fifteen properties.
 */
data class DrainageScoreInfo(
    val actionScore: Int? = null,
    val actionStartCount: Int? = null,
    val coolScore: Int? = null,
    val duration: Int? = null,
    val filePath: String? = null,
    val goodScore: Int? = null,
    val missScore: Int? = null,
    val offlineStudentId: String? = null,
    val perfectScore: Int? = null,
    val promotionId: String? = null,
    val promotionRecordId: String? = null,
    val rhythmScore: Int? = null,
    val rhythmStartCount: Int? = null,
    val syntheticalScore: Int? = null,
    val teacherId: String? = null
)

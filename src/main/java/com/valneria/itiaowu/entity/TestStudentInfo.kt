/*
 * Immutable record of one student's test profile with parent details and body measures; only age
 * is an Int, and every other field is a nullable String.
 */
package com.valneria.itiaowu.entity

/**
 * Data class equality covers all properties, including both stature and height and both
 * testReportId and reportId, so each pair is compared separately, and any field may be null.
 */
data class TestStudentInfo(
    val age: Int?,
    val avatar: String?,
    val birthday: String?,
    val gender: String?,
    val id: String?,
    val nickname: String?,
    val organizationId: String?,
    val organizationStudentId: String?,
    val parentMobile: String?,
    val parentName: String?,
    val parentRelation: String?,
    val parentRelationName: String?,
    val perfect: String?,
    val stature: String?,
    val studentId: String?,
    val studentName: String?,
    val studentStatus: String?,
    val testReportId: String?,
    val reportId: String?,
    val userId: String?,
    val weight: String?,
    val height: String?
)

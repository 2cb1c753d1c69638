/*
 * Immutable record of one test result, where every field, including the times, version and unread
 * values, is a nullable String.
 */
package com.valneria.itiaowu.entity

/**
 * As a data class, equals, hashCode and copy use every listed property, so two results with the
 * same id but different status are unequal.
 */
data class TestResultInfo(
    val createTime: String?,
    val id: String?,
    val organizationId: String?,
    val planId: String?,
    val planName: String?,
    val planVersion: String?,
    val reportId: String?,
    val status: String?,
    val reportDetailId: String?,
    val studentId: String?,
    val unread: String?,
    val updateTime: String?,
    val userName: String?
)

/*
 * Holds one exercise submission record as an immutable value whose properties are all nullable.
 */
package com.valneria.itiaowu.entity

/**
 * Generated equality compares every property, including both timestamps, so otherwise identical
 * records can differ.
 */
data class OrgExerciseSubmit(
        val beans: Int?,
        val classNames: String?,
        val courseId: String?,
        val createDate: String?,
        val createTime: String?,
        val delFlag: String?,
        val exerciseId: String?,
        val id: String?,
        val organizationId: String?,
        val organizationStudentId: String?,

        val studentId: String?,
        val studentName: String?,
        val type: String?,

        val updateTime: String?
)

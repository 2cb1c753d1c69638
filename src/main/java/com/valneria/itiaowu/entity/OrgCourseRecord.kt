/*
 * Holds one course record as an immutable value; every property is nullable and has no default, so
 * each must be supplied.
 */
package com.valneria.itiaowu.entity

/**
 * Generated equals, copy and componentN follow declaration order, so reordering properties breaks
 * positional destructuring.
 */
data class OrgCourseRecord(

        val bindStatus: String?,

        val categoryId: String?,
        val categoryName: String?,
        val courseCoverUrl: String?,
        val courseId: String?,
        val courseName: String?,
        val courseSize: Int?,
        val courseType: Int?,
        val createTime: String?,
        val draftStatus: Int?,
        val exerciseCount: Int?,
        val id: String?,
        val introduce: String?,
        val isActive: String?,
        val lastSelect: String?,
        val organizationId: String?,
        val practiceCategoryId: String?,
        val subCategoryId: String?,
        val updateTime: String?
)

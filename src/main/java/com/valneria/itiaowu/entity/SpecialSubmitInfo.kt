/*
 * Holds one record as a data class of fifteen nullable String fields, so equality, hashing and
 * copy cover every field.
 */
package com.valneria.itiaowu.entity

/**
 * No field is numeric, so values such as beans, duration or sort must be parsed before arithmetic.
 */
data class SpecialSubmitInfo(
        val beans: String?,
        val duration: String?,
        val filePath: String?,
        val id: String?,
        val nextSpecialIdItem: String?,
        val nextSpecialIdItemLock: String?,
        val organizationId: String?,
        val sort: String?,
        val specialId: String?,
        val specialIdItem: String?,
        val studentId: String?,
        val cover: String?,
        val specialItemInfoId: String?,
        val specialItemInfoName: String?,
        val createTime: String?
)

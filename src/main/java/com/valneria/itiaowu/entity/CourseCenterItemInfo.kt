/*
 * Holds one menu entry record with every field a nullable string, so missing values arrive as null
 * instead of failing.
 */
package com.valneria.itiaowu.entity

data class CourseCenterItemInfo(
    val createBy: String?,
    val createTime: String?,
    val delFlag: String?,
    val id: String?,
    val isHot: String?,
    val isNew: String?,
    val menuName: String?,
    val menuPath: String?,
    val menuSort: String?,
    val menuType: String?,
    val updateBy: String?,
    val updateTime: String?
)

/*
 * Groups optional paging and identifier values, each null unless given.
 */
package com.valneria.itiaowu.entity.param

 data class CourseParam(
    val pageSize: Int? = null,
    val pageNum: Int? = null,
    val capacityId: String? = null,
    val id: String? = null,
)

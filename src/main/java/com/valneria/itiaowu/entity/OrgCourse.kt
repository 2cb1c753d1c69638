/*
 * Wraps an OrgCourseRecord list, one extra record and three nullable Ints.
 */
package com.valneria.itiaowu.entity

import java.util.ArrayList

data class OrgCourse(
    val pages: Int?,
    val records: ArrayList<OrgCourseRecord>?,
    val lastSelectCourse: OrgCourseRecord?,
    val size: Int?,
    val total: Int?

)

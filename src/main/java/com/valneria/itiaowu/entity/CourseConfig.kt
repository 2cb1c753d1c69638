/*
 * Wraps an optional StudentConfig; it is not Parcelable, so it cannot go into a Bundle as it
 * stands.
 */
package com.valneria.itiaowu.entity

data class CourseConfig(
    val studentConfig: StudentConfig?
)

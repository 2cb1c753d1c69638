/*
 * Data holder for homework submission results; subsetId is mutable and defaults to null.
 */
package com.valneria.itiaowu.entity

data class SubmitHomeworkInfo constructor(
        val beans: String?,
        val candyCount: String?,
        val classId: String?,
        val extraBeans: String?,
        val isActivity: String?,
        val bootType: String?,
        var subsetId: String? = null

)

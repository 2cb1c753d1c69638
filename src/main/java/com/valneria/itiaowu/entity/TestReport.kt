/*
 * Holds one report's summary fields as nullable strings, with no parceling.
 */
package com.valneria.itiaowu.entity

data class TestReport(
    val createTime: String?,
    val reportType: String?,
    val reportTypeName: String?,
    val reportId:String?,
    val reportDetailId: String?
)

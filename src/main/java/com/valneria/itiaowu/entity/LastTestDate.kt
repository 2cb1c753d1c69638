/*
 * Holds one report entry's ids, report type and two detail strings, all nullable.
 */
package com.valneria.itiaowu.entity

data class LastTestDate(
    val id: String?,
    val lastOneDetails: String?,
    val lastTwoDetails: String?,
    val organizationId: String?,
    val reportDetailId: String?,
    val reportId: String?,
    val reportType: String?,
    val studentId: String?
)

/*
 * Holds five nullable text fields with value-based equality and copy.
 */
package com.valneria.itiaowu.entity

data class OperationStatusInfo(
    val activityEndTime: String?,
    val activityId: String?,
    val activityStartTime: String?,
    val organizationId: String?,
    val status: String?
)

/*
 * Carries one stage record as nullable fields, where energyBeans is the only Int.
 */
package com.valneria.itiaowu.entity

/**
 * isSelect is the only var, so setting it changes this object's equals and hashCode results.
 */
data class StageInfo(val audioUrl: String?,
                     val energyBeans: Int?,
                     val fileUrl: String?,
                     val id: String?,
                     val source: String?,
                     val stageDesc: String?,
                     val stageName: String?,
                     val state: String?,
                     val studentId: String?,
                     val thumbnailUrl: String?,
                     var isSelect: String?)

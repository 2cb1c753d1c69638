/*
 * Immutable value holder where every field is nullable, so callers must handle any value being
 * absent.
 */
package com.valneria.itiaowu.entity

/**
 * As a data class, equality and copy cover all eleven constructor properties.
 */
data class DisplayDanceInfo(
    val showLevelList: Int?,
    val state: Int?,
    val orgState: String?,
    val organizationName: String?,
    val categoryTreeVOList: ArrayList<DisplayCategory>?,
    val isOpenPromotion: String?,
    val isOpenQrAssess: String?,
    val isOpenQrPublicize: String?,
    val formalQrCodeUrl: String?,
    val grayVideoUrl: String?,
    val testQrCodeUrl: String?
)

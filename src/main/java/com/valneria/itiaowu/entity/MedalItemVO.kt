/*
 * Holds the same fourteen nullable medal fields as MedalItem, but read-only, not Parcelable, and
 * with the share fields ordered differently.
 */
package com.valneria.itiaowu.entity

data class MedalItemVO(
    val id: String?,
    val imgLightUrl: String?,
    val imgUrl: String?,
    val isLight: Boolean?,
    val medalDesc: String?,
    val medalId: String?,
    val medalItemCode: String?,
    val medalName: String?,
    val outRule: String?,
    val rule: String?,
    val shareContent: String?,
    val shareImg: String?,
    val shareTitle: String?,
    val sort: String?
)

/*
 * @Parcelize makes it Parcelable; all five fields are read-only and nullable.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlockDanceInfo(
    val msg: String?,
    val status: Boolean?,
    val type: String?,
    val consumBeans: Int?,
    val unLock: Boolean?
) : Parcelable

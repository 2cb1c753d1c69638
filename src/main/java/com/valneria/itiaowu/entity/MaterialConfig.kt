package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs FunGameInfo and DrainageRecord to be Parcelable as well.
 */
@Parcelize
data class MaterialConfig(
    val gameVO: FunGameInfo?,
    val drainageVO: DrainageRecord?,
    val clockType: String?,
    val isClock: String?
) : Parcelable

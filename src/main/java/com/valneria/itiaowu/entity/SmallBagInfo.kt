/*
 * Holds a small bag entry as four optional strings defaulting to null; @Parcelize generates its
 * Parcelable code so it can be passed in a Bundle.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SmallBagInfo(
    val count: String? = null,
    val stageId: String? = null,
    val thumbnailUrl: String? = null,
    val type: String? = null,
) : Parcelable

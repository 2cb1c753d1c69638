/*
 * @Parcelize makes it Parcelable for Bundles; only boxType can be reassigned after construction.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TreasureBoxInfo(
    val beansCount: String?,
    val candyCount: String?,
    val type: String?,
    var boxType: String?
) : Parcelable

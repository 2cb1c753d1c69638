/*
 * Holds a nullable DrainageRecord list and nullable integer counts, and can be passed as a
 * Parcelable.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties.
 */
@Parcelize
data class DrainageList(
    val pages: Int?,
    val records: ArrayList<DrainageRecord>?,
    val size: Int?,
    val total: Int?
) : Parcelable

/*
 * A tab with nullable id, type and value, passable in Bundles or Intents.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseCenterTab(
    val id: String?,
    val type: String?,
    val value: String?,
) : Parcelable

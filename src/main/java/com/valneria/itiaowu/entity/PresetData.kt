/*
 * Parcelable preset record whose state and comment flag are strings, all null by default.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PresetData(
    val id: String? = null,
    val state: String? = null,
    val isNewComment: String? = null,
    val presetDateStr: String? = null
) : Parcelable

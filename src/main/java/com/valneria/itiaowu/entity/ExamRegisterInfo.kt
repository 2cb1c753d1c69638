/*
 * Parcelable value-label option whose mutable flags start unselected but selectable.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamRegisterInfo(
    val value: Int,
    val label: String,
    var isSelect: Boolean = false,
    var canSelect: Boolean = true,
) : Parcelable

/*
 * Parcelable balance record whose fields all default to null, so a missing isExpired differs from
 * false.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceInfo(
    val expireDate: String? = null,
    val payType: String? = null,
    val remainClasses: String? = null,
    val remainAmount: String? = null,
    val remainPeriod: String? = null,
    val isExpired: Boolean? = null
) : Parcelable

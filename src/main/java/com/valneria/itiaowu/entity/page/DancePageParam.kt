/*
 * Parcelable page argument carrying a nullable dance id and first-success flag.
 */
package com.valneria.itiaowu.entity.page

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DancePageParam(
    var danceId: String? = null,//舞间id
    var isFirst: Boolean? = null//是否第一次点击正式成功
): Parcelable

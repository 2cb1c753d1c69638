/*
 * Carries one scored dance entry as nullable strings; @Parcelize generates the Parcelable code, so
 * it can travel in Bundles.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DanceScoreItem(
        val cover: String?,
        val danceItemId: String?,
        val fileUrl: String?,
        val position: String?,
        val score: String?,
) : Parcelable

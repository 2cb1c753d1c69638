/*
 * Parcelable image, title and text for a share, each null when absent.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamShareInfo(
    val shareImg: String? = null,
    val shareTitle: String? = null,
    val shareContent: String? = null
) : Parcelable

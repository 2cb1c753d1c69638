/*
 * Holds nullable exam submission results: cover, file URL, share title, text, image and ball
 * content.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go into a Bundle.
 */
@Parcelize
data class ExamSubmitResult(
        val cover: String?,
        val fileUrl: String?,
        val shareContent: String?,
        val shareImg: String?,
        val shareTitle: String?,
        val ballContent: String?
) : Parcelable

/*
 * Holds the fields of one drainage submission; every field is nullable, so absent values stay
 * null.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The plugin generates the Parcelable code, so instances can pass through an Intent or Bundle.
 */
@Parcelize
data class DrainageSubmitVO(
    val beans: Int?,
    val cover: String?,
    val drainageId: String?,
    val duration: Int?,
    val filePath: String?,
    val id: String?,
    val organizationId: String?,
    val pictureUrl: String?,
    val shareContent: String?,
    val shareImg: String?,
    val shareTitle: String?,
    val stickerId: String?,
    val studentId: String?
) : Parcelable

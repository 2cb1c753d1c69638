package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The result of a submitted dance video: stars, beans, the next part and what a share shows.
 */
@Parcelize
data class DanceScoreInfo(
    val danceId: String? = null,
    val danceName: String? = null,
    val nextPasId: String? = null,
    val batchId: String? = null,
    val shareTitle: String? = null,
    val shareContent: String? = null,
    val shareImg: String? = null,
    val starPromptUrl: String? = null,
    val starCount: Int? = null,
    val beans: Int? = null,
    val mateStatus: String? = null,
    val activityScore: Int? = null,
    val activityCandyCount: Int? = null
) : Parcelable

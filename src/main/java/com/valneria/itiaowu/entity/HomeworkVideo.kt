package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 视频
 * score 评分
 */
@Parcelize
data class HomeworkVideo(
    val score: String?,
    val annexUrl: String?,
    val position: String?
) : Parcelable

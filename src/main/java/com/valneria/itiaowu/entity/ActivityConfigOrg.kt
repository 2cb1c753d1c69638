/*
 * Holds one activity configuration as an immutable, parcelable value, so it can be passed between
 * Android components; every field is a nullable string, including counts, durations and
 * percentages, except an optional list of material configurations.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * Parcelize generates the parcel write and read code from the primary constructor properties, so
 * the nested MaterialConfig list needs an element type Parcelize can also write.
 */
@Parcelize
data class ActivityConfigOrg(
    val activityId: String?,
    val checkPoster: String?,
    val configId: String?,
    val gameId: String?,
    val id: String?,
    val practiceDuration: String?,
    val configStatus: String?,
    val configStatusDate: String?,
    val configStatusPercentage: String?,
    val materialConfig: String?,
    val rewardCount: String?,
    val rewardUrl: String?,
    val rewardLevelName: String?,
    val rewardLevel: String?,
    val rewardName: String?,
    val superfluityId: String?,
    val rewardId: String?,
    val rewardType: String?,
    val type: String?,
    val state: String?,
    val shareContent: String?,
    val shareTitle: String?,
    val shareImg: String?,
    val rewardPopUrl: String?,
    val stickerUrl: String?,
    val materialConfigVO: ArrayList<MaterialConfig>?
) : Parcelable

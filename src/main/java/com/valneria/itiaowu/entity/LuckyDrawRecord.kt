/*
 * Holds one lucky-draw record with every field nullable. It is Parcelable, so it can be put in a
 * Bundle or Intent.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LuckyDrawRecord(
    val activityEndTime: String?,    //抽奖活动结束时间
    val activityId: String?,         //抽奖活动id
    val activityStartTime: String?,  //抽奖活动开始时间
    val configId: String?,           //大转盘中的奖品id,
    val id: String?,
    val orgId: String?,
    val rewardContent: String?,
    val studentId: String?,
    val name: String?,               //名称
    var state: String?,              //状态
    val rewardType: String?,
    val loginDay: String?,           //生成日期
    val isReward: Int?               //是否已领取奖励
) : Parcelable

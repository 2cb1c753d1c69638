/*
 * Carries a lucky-bag record as nullable strings that each default to null, so it can be built
 * with no arguments.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable writing and CREATOR code from the constructor properties.
 */
@Parcelize
data class LuckyBagInfo(
    val activityId: String? = null,
    val amount: String? = null,
    val bagContent: String? = null,
    val bagType: String? = null,
    val convolutionCode: String? = null,
    val createTime: String? = null,
    val delFlag: String? = null,
    val id: String? = null,
    val organizationId: String? = null,
    val state: String? = null,
    val studentId: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null
) : Parcelable {
    /**
     * Lists every field in constructor order, in the same name=value form a data class prints.
     */
    override fun toString(): String {
        return "LuckyBagInfo(activityId=$activityId, amount=$amount, bagContent=$bagContent, bagType=$bagType, convolutionCode=$convolutionCode, createTime=$createTime, delFlag=$delFlag, id=$id, organizationId=$organizationId, state=$state, studentId=$studentId, updateBy=$updateBy, updateTime=$updateTime)"
    }
}

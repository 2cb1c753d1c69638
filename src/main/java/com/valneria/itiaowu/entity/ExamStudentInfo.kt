/*
 * Holds an exam candidate's record, passed between Android components as a Parcelable, and derives
 * display text from its raw fields on each read. Code fields such as identity type and sex map to
 * Chinese labels, and unknown codes give null. The ID number is partly masked, dates go through
 * shared formatting helpers, and exam levels are joined into one label. Reading levelStr sorts
 * exam_level in place.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.valneria.itiaowu.common.functions.formatDateTime
import com.valneria.itiaowu.common.functions.formatInstantInShanghai
import com.valneria.itiaowu.common.functions.formatOffsetDateTime
import com.valneria.itiaowu.common.functions.reformatDate

@Parcelize data class ExamStudentInfo(
        val _id: String?,
        val avatar: String?,    /* 头像路径 */
        var birthday: String?,
        val certificate_no: String?,
        var country: Int?,
        val exam_level: ArrayList<Int>?,   /* 报考级别 */
        val exists_level: ArrayList<Int>?,    /* 已获得级别 */
        val identity_no: String?, /* 证件号 */
        val identity_type: Int?,   /* 证件类型:1、身份证、2：护照、3：港澳通行证、4：台胞证、99、其他 */
        val max_level: Int?,   /* 最大级别 */
        val name: String?,
        val nation: Int?,
        val exam_date : String?,    /* 考试时间 */
        val pinyin: String?,
        var sex: Int?,   /* 性别 1：男、2：女 */
        val org_name: String?,   /* 机构名 */
        var countryName: String?,   /* 国籍 */
        var ethnicGroupName: String?, /* 民族 */
        var levelList: ArrayList<ExamRegisterInfo>?
) : Parcelable {

    val avatarUrl: String get() {
        if (!avatar.isNullOrEmpty())
            // The current time is appended as a query value, so each read yields a new URL and a
            // cached copy of the image is not matched.
            return "https://static.assets.example/${avatar}?x-oss-process=image&_=${System.currentTimeMillis()}"
        return ""
    }

    val identityTypeName: String? get() =
            when(identity_type) {
                1 -> "身份证"
                2 -> "护照"
                3 -> "港澳通行证"
                4 -> "台胞证"
                99 -> "其他"
                else -> null
            }

    val identityNoFormat: String get() {
        if (identity_no.isNullOrEmpty()) return ""
        val origin = identity_no!!
        if (origin.length < 6) return origin
        // Keeps the outer thirds and stars the middle: an 18-character number gives start 6 and
        // end 12, so 6 characters stay shown, 6 are starred and the last 6 stay shown.
        val start = origin.length / 3
        val end = origin.length - start
        val first = origin.substring(0, start)
        val last = origin.substring(end)
        return first + "*".repeat(end - start) + last
    }

    val birthdayStr: String? get() {
        // Tries a plain yyyy-MM-dd date, then an instant shown in Shanghai time, then an offset
        // date-time; the first non-empty result wins, otherwise the empty first result is
        // returned.
        if (birthday.isNullOrEmpty()) return null
        val result1 = reformatDate(birthday, "yyyy-MM-dd", "yyyy.MM.dd")
        if (result1.isNotEmpty()) return result1
        val result2 = formatInstantInShanghai(birthday!!, "yyyy.MM.dd")
        if (result2.isNotEmpty()) return result2
        val result3 = formatOffsetDateTime(birthday!!, "yyyy.MM.dd")
        if (result3.isNotEmpty()) return result3
        return result1
    }

    val examDateTime: String get() = (exam_date ?: "").formatDateTime()

    val levelStr: String get() {
        val exam_level_size = exam_level?.size ?: 0
        if (exam_level_size > 0) {
            // Sorts the stored list itself, so the new order persists after this read; a list of
            // [3, 1] yields 1、3级.
            exam_level?.sort()
            return StringBuilder().apply {
                exam_level?.forEachIndexed { index, value ->
                    append(value)
                    if (index < exam_level_size - 1)
                        append("、")
                }
                append("级")
            }.toString()
        }
        return ""
    }

    val sexName: String? get() =
            when(sex) {
                1 -> "男"
                2 -> "女"
                else -> null
            }
}

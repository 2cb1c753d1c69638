/*
 * Submitted homework entries and a page of them with its page count; neither type is Parcelable.
 */
package com.valneria.itiaowu.entity

data class HomeworkSubmitInfo(
    val cover: String? = null,
    val isComment: String? = null,
    val createTimeStr: String? = null,
    val homeworkId: String? = null,
    val subsetId: String? = null
)

data class HomeworkSubmitPage(
    val records: ArrayList<HomeworkSubmitInfo>? = null,
    val pages: Int? = null
)

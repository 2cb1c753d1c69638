package com.valneria.itiaowu.entity

//练习记录
data class PracticeInfo(
        val content: String?,
        val cover: String?,
        val createTime: String?,
        val danceId: String?,
        val delFlag: String?,
        val gameId: String?,
        val homeworkId: String?,
        val id: String?,
        val isHomework: String?,
        val refreshTime: String?,
        val state: String?,
        val studentId: String?,
        val type: String?,
        val updateTime: String?,
        val wareId: String?
)

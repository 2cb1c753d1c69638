/*
 * Holds one exercise entry as nullable strings, linking class, student, homework, game, dance,
 * ware and preset ids.
 */
package com.valneria.itiaowu.entity

/**
 * Times, flags, state and isHomework are also strings, so callers must parse them; data class
 * supplies equals and copy.
 */
data class FunExerciseInfo(
        val content: String?,//描述
        val cover: String?,
        val classId: String?,
        val createTime: String?,
        val danceId: String?,
        val delFlag: String?,
        val gameId: String?,//闯关Id
        val homeworkId: String?,
        val id: String?,
        val isHomework: String?,
        val presetId: String?,
        val refreshTime: String?,
        val state: String?,
        val studentId: String?,
        val type: String?,
        val typeName: String?,
        val updateTime: String?,
        val wareId: String?
) {
}

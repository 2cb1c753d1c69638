/*
 * Holds one season task record, with every field, including counts, ids and states, kept as a
 * nullable string.
 */
package com.valneria.itiaowu.entity

/**
 * No property has a default, so callers must pass all seventeen values.
 */
data class SeasonTask(
    /* 糖果数 */
    val candyCount: String?,
    /* 舞蹈ID */
    val danceId: String?,
    /* 测试类型 */
    val examType: String?,
    val homeworkId: String?,
    /* 班级id */
    val classId: String?,
    val id: String?,
    /* 关卡id */
    val pasId: String?,
    /* 状态 */
    val state: String?,
    /* 故事id */
    val storyId: String?,
    /* 学生id */
    val studentId: String?,
    /* 内容描述 */
    val taskContent: String?,
    /* 任务类型 */
    val type: String?,
    val wareId: String?,
    val wareId1: String?,
    val wareId2: String?,
    val wareId1State: String?,
    val wareId2State: String?,
)

/*
 * Describes one entry of a recommendation list with a separate nullable field for each kind of
 * content, all defaulting to null, alongside its id, type and title. isRecommendTab defaults to
 * true when not given.
 */
package com.valneria.itiaowu.entity

data class CourseRecommendInfo(
    val courseExercise: OrgCourseRecord? = null,                // 课程练习
    val drainageVO: DrainageRecord? = null,                     // 活动导流
    val gameVO: FunGameInfo? = null,                            // 趣味游戏
    val studentDanceDetailVO: DanceInfo? = null,                // 展示舞蹈
    val specialCourseInfo: SpecialCourseInfo? = null,           // 专项课程
    val id: String? = null,                                     // 唯一id
    val type: String? = null,                                   // 列表类型
    val typeName: String? = null,                               // 列表标题
    val isRecommendTab: Boolean = true                          // 是否展示推荐页面
)

/*
 * Declares page identifier strings as const vals in a companion object, so callers read them as
 * EventPid.PAGE_… and the compiler inlines each value where it is used. Each value is lowercase
 * snake_case, and most match the constant's name without the PAGE_ prefix.
 */
package com.valneria.itiaowu.tracker.data

class EventPid {
    companion object {
        const val PAGE_SETTINGS = "settings"

        /**游戏*/
        const val PAGE_GAME = "game"
        /**
         * The information id extends the test-center id with an _information suffix, so both share
         * a prefix.
         */
        const val PAGE_TEST_CENTER = "test_center"
        const val PAGE_TEST_CENTER_INFORMATION = "test_center_information"
        /**首页*/
        const val PAGE_HOME = "home"
        /**学校*/
        const val PAGE_SCHOOL = "school"
        //作业-内容
        const val PAGE_HOMEWORK_CONTENT = "homework_content"
        //作业-结束
        const val PAGE_HOMEWORK_END = "homework_end"
        /** 段位练习列表 */
        const val PAGE_GRADE_PART_LIST = "gradle_part_list"
        /** 段位练习题目 */
        const val PAGE_GRADE_PART_CONTENT = "grade_part_content"
        /** 段位结束页 */
        const val PAGE_GRADE_PART_END = "gradle_part_end"
        /**课程中心*/
        const val PAGE_COURSE_CENTER = "course_center"
        /**快乐课程-内容*/
        const val PAGE_HAPPY_DANCE_CONTENT = "happy_dance_content"
        /**快乐课程-结束*/
        const val PAGE_HAPPY_DANCE_END = "happy_dance_end"
        /**
         * Content and end ids for game sessions, following the same content/end pairing as
         * homework, grade part, happy dance and PK.
         */
        const val PAGE_GAME_CONTENT = "game_content"
        const val PAGE_GAME_END = "game_end"
        /**相册*/
        const val PAGE_PHOTO = "photo"
        /**
         * Room page id; like most entries here, its value is the name without PAGE_.
         */
        const val PAGE_ROOM = "room"
        /** 练习中心 */
        const val PAGE_PRACTICE_CENTER = "practice_center"
        const val PAGE_MAKE_PLAN = "make_plan"
        /**
         * 运动
         */
        const val PAGE_SPORTS = "sports"
        /// PK-内容
        const val PAGE_PK_CONTENT = "pk_content"
        /// PK-结束
        const val PAGE_PK_END = "pk_end"

        //	注册流程页
        const val PAGE_202501_OPERATION_REGISTER = "202501_operation_register"
        //	注册流程页-官方网址页
        const val PAGE_202501_OPERATION_OFFICIAL = "202501_operation_official"

        /**证书页埋点*/
        const val PAGE_CERTIFICATE = "certificate"
        /**
         * Grade center page id, kept separate from the grade part practice ids above.
         */
        const val PAGE_GRADE_CENTER = "grade_center"
        /// 新课程列表
        const val PAGE_NEW_COURSE_CENTER = "new_course_center"
        /// 选修课程列表
        const val PAGE_SPECIALIZED_COURSE = "specialized_course"


    }
}

package com.valneria.itiaowu.entity.param

/**
 * pageNum has no default, so every caller must pass it; tabType is a string code.
 */
data class HomeworkParam(
    val pageNum: Int,
    val pageSize: Int = 10,
    val homeWorkId: String? = null,
    val tabType:String="0",//移动端专用： 0: 未完成作业 1: 未点评作业 2: 已点评作业 3: 已完成作业
)

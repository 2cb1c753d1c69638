package com.valneria.itiaowu.entity.param

import java.util.ArrayList

/**
 *desc   :作业提交
 */
data class SubmitHomeworkParam(
    val homeworkId: String,
    val subsetId: String,
    val position: String?,
    var classId: String? = null,
    var danceId: String? = null,
    var pasId: String? = null,
    var name: String? = null,
    var presetId: String? = null,
    var stickerId: String? = null,
    var homeworkSubmitItemVOS: ArrayList<ItemParam>,
    var actionScore: Int? = null,
    var rhythmScore: Int? = null,
    var synthesizeScore: Int? = null,
    var beans: Int? = null
)

package com.valneria.itiaowu.entity.param

import java.util.ArrayList

/**
 *desc   :视频提交
 */
data class SubmitVideoParam(
    val danceId: String? = null,
    val danceLevel: String? = null,
    val danceType: String? = null,
    val pasId: String? = null,
    val stageId: String? = null,
    val type: String? = null,
    val actionScore: Int? = null,
    val rhythmScore: Int? = null,
    val synthesizeScore: Int? = null,
    val stickerId: String? = null,
    val mateStudentId: String? = null,
    val mateStudentScore: String? = null,
    val beans: Int? = null,
    val items: ArrayList<ItemParam>,
    val danceVersionId: String? = null,
    val clothesId: String? = null,
    val istryOut: String? = null
)

/*
 * Bundles a course ware submission (text fields, ids, example video and lesson entries), with
 * every property nullable and defaulting to null.
 */
package com.valneria.itiaowu.entity.param

data class SubmitAbilityParam(
        val blurb: String? = null,
        val wareName: String? = null,
        val id: String? = null,
        val exampleVideo: String? = null,// 示例视频
        val capacityId: String? = null,
        val moduleId: String? = null,
        val introduce: String? = null, //课程简介
        val teachingObjectives: String? = null, //教学目标
        val teachingPoints: String? = null, //教学要点
        val capacityCourseWareSubmitDTOList: ArrayList<AbilitySubParam>? = null, //课时信息

)

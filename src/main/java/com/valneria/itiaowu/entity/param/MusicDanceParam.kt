/*
 * Holds optional video URL, stage ID and sticker ID, all null by default.
 */
package com.valneria.itiaowu.entity.param

data class MusicDanceParam(
    val submitVideoUrl: String? = null,//合成视频
    val stageId: String?=null,//场地ID
    val stickerId: String?=null//贴纸ID
)

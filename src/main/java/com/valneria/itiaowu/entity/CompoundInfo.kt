package com.valneria.itiaowu.entity

/**
 * 合成信息
 */
data class CompoundInfo(
    val activityId: String?,
    val bindId: String?,
    val danceId: String?,
    val danceLevel: String?,
    val fileName: String?,
    val id: String?,
    val logoUrl: String?,
    val organizationId: String?,
    val organizationName: String?,
    val qrcode: String?,
    val value: String?,
    val content: String?,
    val cover: String?,
    val videoPath: String?,
    /**
     * 本地视频祝福语路径
     */
    var localBlessingRecordPath: String? = null,
    /**
     * 本地视频预览封面图片路径
     */
    var localImgCoverPath: String? = null,
) : BaseActivityVideoInfo()

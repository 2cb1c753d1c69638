/*
 * Carries one dance segment between Android components: the nullable vals hold remote data such as
 * media URLs, durations and time nodes, while the defaulted vars track progress on the device,
 * such as downloaded paths, the user's recording and its copy, the AI score and the upload result.
 * As constructor properties, the vars count in equals, hashCode, copy and the parcel, so instances
 * differing only in local state compare unequal.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds Parcel reading and writing from the primary constructor, so every field,
 * including each TimeNode in the list, must be a type it can write.
 */
@Parcelize
data class DancePasNorm(
    val cover: String?,
    val danceDesc: String?,
    val danceId: String?,
    val danceLevel: String?,
    val danceType: String?,
    val duration: Int?,
    val durationMs: Long?,
    val fileUrl: String?,
    val transparentUrl: String?,
    val transparentImageUrl: String?,
    val ataText: String?,
    val id: String?,
    val musicUrl: String?,
    val normName: String?,
    val pasName: String?,
    val pasId: String?,
    val position: String?,
    val videoType: String?,
    val screenType: String?,
    val coreVoiceUrl: String?,
    val corePictureUrl: String?,
    val corePromptUrl: String?,
    val coreTransitionUrl: String?,
    val pasVoiceUrl: String?,
    val pasPictureUrl: String?,
    val pasPromptUrl: String?,
    val dancePasNormNodeList: ArrayList<TimeNode>?,

    /**
     * 标准视频的本地路径
     */
    var localStandardVideoPath: String? = null,

    var localVoicePath: String? = null,

    var localPromptPath: String? = null,

    /**
     * pas的Prompt相关音频是否为AAC格式
     */
    var isPromptAacType: Boolean = false,

    /**
     * 转场音
     */
    var localTransitionPath: String? = null,

    /**
     * 用户录制的视频文件
     */
    var userRecordVideoPath: String? = null,

    /**
     * 用户录制的视频文件的副本
     */
    var userFFmpegCopyVideoPath: String? = null,

    /**
     * ai评分本地文件路径
     */
    var aiScoreLocalPath: String? = null,

    /**
     * ai评分文件下载路径
     */
    var aiScoreDownloadPath: String? = null,

    /**
     * ai评分
     */
    var exerciseAiScore: String? = null,

    /**
     * 用户上传视频成功后的视频地址
     */
    var userUploadOssUrl: String? = null,

    /**
     * 用户本地视频时长
     */
    var localVideoDuration: Int? = null,

    /**
     * 用户视频是否已经上传成功
     */
    var isUserUploadSuccess: Boolean = false

) : Parcelable {
    /**
     * Returns false for every instance, whatever the AI score fields hold.
     */
    fun needAiScore() = false
}

/*
 * Holds one course's detail as a single data class: the read-only values are fixed at
 * construction, while the mutable fields start as null and are set afterwards, such as local video
 * paths, the recorded and copied user video paths, an upload URL and the recorded duration.
 */
package com.valneria.itiaowu.entity

import java.util.ArrayList

/**
 * Every property is nullable, so each read needs a null check; equals, hashCode and copy include
 * the mutable fields too, so setting one changes equality.
 */
data class DrainageCourseDetail(
    val backgroundFile: String?,
    val cover: String?,
    val description: String?,
    val durationMs: Long?,
    val filePath: String?,
    val formalQrCodeUrl: String?,
    val grayVideoUrl: String?,
    val hasDanceBase: Int?,
    val id: String?,
    val practiceTransparentUrl: String?,
    val promotionName: String?,
    val promotionNormList: ArrayList<PromotionNode>?,
    val suggestAge: Int?,
    val suggestAgeName: String?,
    val testQrCodeUrl: String?,
    val transparentUrl: String?,

    var promotionRecordId: String? =null,  //推广记录ID
    var teacherId: String? =null,
    var offlineStudentId: String? =null,

    var localTransparentVideoPath: String? =null,
    var localPracticeVideoPath: String? =null,
    var localBackgroundVideoPath: String? =null,


    var userRecordVideoPath: String? =null, //用户评测中录制的视频地址
    var userFFmpegCopyVideoPath: String? =null, //用户评测后copy的用户舞蹈视频地址

    var aiScoreLocalPath: String? =null, //ai评测本地视频地址
    var userUploadOssUrl: String? =null, //用户评测后视频上传的ossUrl

    var localVideoDuration: Int? =null //用户录制的视频时长
)

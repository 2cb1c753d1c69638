package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An organization exercise: its example video and material, and the local files made while
 * practising it. videoType "1" is a video exercise; isImage "1" plays mirrored.
 */
@Parcelize
data class OrgExercise(
    var id: String? = null,
    var exerciseTitle: String? = null,
    var videoType: String? = null,
    var videoTypeText: String? = null,
    var videoUrl: String? = null,
    var videoCover: String? = null,
    var exampleVideo: String? = null,
    var wareUrl: String? = null,
    var materialPath: String? = null,
    var materialName: String? = null,
    var isMirror: String? = null,
    var isImage: String? = null,
    var isBigVideo: Boolean = true,
    var lastSelect: String? = null,
    var localVideoUrl: String? = null,
    var localVideoPath: String? = null,
    var localVideoRecordPath: String? = null,
    var localVideoFFmpegCopyPath: String? = null,
    var localDetectionVideoPath: String? = null,
    var duration: Long? = null
) : Parcelable

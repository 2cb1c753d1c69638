package com.valneria.itiaowu.entity.param

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

// Parcel writing, reading and the CREATOR are generated for this class through @Parcelize.
@Parcelize
 data class CommonExamParam(
    var identity_no: String? = null,
    var exam_id: String? = null,
    var student_id: String? = null,
    var avatar: String? = null,
    var country: String? = null,
    var danceLevel: String? = null,
    var examDate: String? = null,
    var gender: String? = null,
    var nation: String? = null,
    var organizationName: String? = null,
    var studentName: String? = null
) : Parcelable

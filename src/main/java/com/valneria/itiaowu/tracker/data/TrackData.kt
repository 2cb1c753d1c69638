package com.valneria.itiaowu.tracker.data

import androidx.annotation.Keep
import app.tracker.AppTracker
import app.user.UserSession

/**
 * 用户行为数据
 */
@Keep
data class TrackData(
    var businessId: String? = null,
    var businessName: String? = null,
    var businessPid: String? = null,
    var businessType: String? = null,
    var homeworkType: String? = null,
    var planType: String? = null,
    var danceType: String? = null,
    var isRobType: String? = null,
    var content: String? = null,
    var enterType: String? = null,
    var eventId: String? = null,
    var eventPid: String? = null,
    var insertTime: String? = AppTracker.formatTime(),
    var insertTimeTamp: Long? = AppTracker.currentTimeMillis(),
    var studentId: String = UserSession.accountStudentId
)

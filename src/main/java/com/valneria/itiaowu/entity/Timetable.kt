package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One lesson of the timetable. eventStatus "4" marks a revoked leave request, which can be asked
 * for again ten minutes after leaveRevokeTime ("yyyy-MM-dd HH:mm:ss").
 */
@Parcelize
data class Timetable(
    var tableId: String? = null,
    var courseId: String? = null,
    var courseName: String? = null,
    var className: String? = null,
    var showDate: String? = null,
    var startTime: String? = null,
    var startStrTime: String? = null,
    var endStrTime: String? = null,
    var currentWeek: Boolean? = null,
    var rollType: String? = null,
    var rollTypeName: String? = null,
    var rollStatus: String? = null,
    var rollStatusName: String? = null,
    var payType: String? = null,
    var cost: String? = null,
    var costClasses: String? = null,
    var eventId: String? = null,
    var eventStatus: String? = null,
    var leaveRevokeTime: String? = null
) : Parcelable {

    /** Milliseconds left until ten minutes after the revoke; 0 or less once they have passed. */
    fun getDifference(): Long {
        val revoked = runCatching {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(leaveRevokeTime.orEmpty())?.time
        }.getOrNull() ?: return 0
        return revoked + 10 * 60 * 1000 - System.currentTimeMillis()
    }

    fun isWithinTenMinutes(): Boolean = getDifference() > 0
}

package com.valneria.itiaowu.entity.param

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The shared request body of the endpoints that take a few loose fields; unset fields stay null.
 */
@Parcelize
data class CommonParam(
    val page: Int? = null,
    val pageSize: Int? = null,
    val pageNumber: Int? = null,
    val id: String? = null,
    val pid: String? = null,
    val childPid: String? = null,
    var type: String? = null,
    val roomCode: String? = null,
    val roomCardCount: String? = null,
    val orgId: String? = null,
    val platformCode: String? = null,
    val customersId: String? = null,
    val studentName: String? = null,
    val openId: String? = null,
    val dynamicaddress: String? = null,
    val captcha: String? = null,
    val adId: String? = null,
    val popAuth: String? = null,
    val advertType: String? = null,
    val accountStudentId: String? = null,
    val keyword: String? = null,
    val studentId: String? = null,
    val userId: String? = null,
    val activity: String? = null,
    val areaType: String? = null,
    val periodType: String? = null,
    val rankType: String? = null,
    val gameId: String? = null,
    var parentMobile: String? = null,
    var organizationStudentId: String? = null,
    var oldParentMobile: String? = null,
    var code: String? = null
) : Parcelable

/*
 * Groups an optional DeepLinkParam, a UserInfo list and one UserInfo, each defaulting to null.
 */
package com.valneria.itiaowu.entity.param

import com.valneria.itiaowu.entity.UserInfo
import java.util.ArrayList

data class ChildExamParam(
    val deepLinkParam: DeepLinkParam? = null,
    val childList: ArrayList<UserInfo>? = null,
    val userInfo: UserInfo? = null,
)

package com.valneria.itiaowu.entity

/**
 * @description 军训内容
 */
data class ArmyInfo(
    var activityId: String? = null,
    var fileName: String? = null,
    var cover: String? = null
) : BaseActivityVideoInfo()

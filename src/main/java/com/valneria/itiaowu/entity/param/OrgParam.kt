package com.valneria.itiaowu.entity.param

/**
 * 机构参数
 * @property city String
 * @property county String
 * @property province String
 * @property name String?
 */
data class OrgParam(
    val city: String,
    val county: String,
    val province : String,
    var name: String? = null
)

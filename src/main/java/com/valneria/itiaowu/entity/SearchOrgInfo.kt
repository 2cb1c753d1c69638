package com.valneria.itiaowu.entity

/**
 * 搜索 机构列表 信息
 */
data class SearchOrgInfo(
    val pages: Int?,
    val records: ArrayList<Organization>?,
    val size: Int?,
    val total: Int?
)

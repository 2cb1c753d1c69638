/*
 * Wraps a page of StageInfo records with nullable pages, size and total counts.
 */
package com.valneria.itiaowu.entity

import java.util.ArrayList

data class StageInfoList(
        val pages: Int?,
        val size: Int?,
        val total: Int?,
        val records: ArrayList<StageInfo>?)

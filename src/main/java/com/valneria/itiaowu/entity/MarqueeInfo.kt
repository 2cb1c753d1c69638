/*
 * Holds a list of lucky-draw records plus three Int counts, all nullable.
 */
package com.valneria.itiaowu.entity

import java.util.ArrayList

data class MarqueeInfo(
    val pages: Int?,
    val records: ArrayList<LuckyDrawRecord>?,
    val size: Int?,
    val total: Int?
)

/*
 * Parcelable argument for buying or previewing a sticker or stage; type and buyType choose which,
 * and either info may be null.
 */
package com.valneria.itiaowu.entity.page

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.TheaterStageInfo

@Parcelize
data class TheaterBuyParam(
    val type: Int,//1贴纸  2关卡
    val buyType: Int,//1是购买  2是预览
    val stickerInfo: StickerInfo? = null,
    val stageInfo: TheaterStageInfo? = null

) : Parcelable

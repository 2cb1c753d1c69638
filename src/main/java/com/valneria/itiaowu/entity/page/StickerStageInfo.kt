/*
 * Plain, non-parcelable pairing of a stage and a sticker; either may be null.
 */
package com.valneria.itiaowu.entity.page

import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.TheaterStageInfo

data class StickerStageInfo(
    var stageInfo:TheaterStageInfo ?= null,
    var stickerInfo:StickerInfo ?= null
)

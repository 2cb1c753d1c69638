package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A face sticker (mask). isHave and isNew are "1" for yes; source "1" is free, "2" costs beans.
 */
@Parcelize
data class StickerInfo(
    var id: String? = null,
    var stickerName: String? = null,
    var pictureUrl: String? = null,
    var stickerUrl: String? = null,
    var fileUrl: String? = null,
    var source: String? = null,
    var stickerType: String? = null,
    var isHave: String? = null,
    var isNew: String? = null,
    var beans: String? = null,
    var isShowVip: String? = null,
    var localStickerFilePath: String? = null
) : Parcelable

/*
 * Requests getCatStarsInfo with a default StickerParam, which supplies the sticker half of
 * loadStickerStage.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.param.StickerParam
import com.valneria.itiaowu.net.getApiService

suspend fun StickerFetcher() = getApiService().getCatStarsInfo(StickerParam())

/*
 * Requests the 1v1 stage info with a default StageParam.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.param.StageParam
import com.valneria.itiaowu.net.getApiService

suspend fun StageFetcher() = getApiService().get1v1StageInfo(StageParam())

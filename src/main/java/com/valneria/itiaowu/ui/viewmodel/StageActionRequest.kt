/*
 * Sends a stage action report for the given stage id through the API service.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.param.StageParam
import com.valneria.itiaowu.net.getApiService

suspend fun StageActionRequest(stageId: String?) = getApiService().reportStageAction(StageParam(stageId = stageId))

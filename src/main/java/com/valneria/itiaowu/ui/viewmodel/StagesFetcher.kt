/*
 * Requests the full stage list from the API service.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.net.getApiService

suspend fun StagesFetcher() = getApiService().getStageList()

package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.HomeworkDetail
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 下载提示音。
 * 与其他 XxxLambda 共享 [DownloadResViewModel.downloadFileOrDefault] 核心。
 */
internal suspend fun CoroutineScope.PromptSoundDownloadLambda(
    model: DownloadResViewModel,
    detail: HomeworkDetail,
    count: Ref.IntRef,
): File = model.downloadFileOrDefault(detail.actionPromptSound, count.element)

package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.HomeworkDetail
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 下载示例视频。
 */
internal suspend fun CoroutineScope.ExampleVideoDownloadLambda(
    model: DownloadResViewModel,
    detail: HomeworkDetail,
    count: Ref.IntRef,
): File = model.downloadFileOrDefault(detail.exampleVideo, count.element)

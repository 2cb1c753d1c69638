package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.HomeworkDetail
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 下载开始页。
 */
internal suspend fun CoroutineScope.FilePathStartDownloadLambda(
    model: DownloadResViewModel,
    detail: HomeworkDetail,
    count: Ref.IntRef,
): File = model.downloadFileOrDefault(detail.filePathStart!!, count.element)

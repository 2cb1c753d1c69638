/*
 * Compresses the video held in a shared Ref, posting each progress value to the
 * event_compress_video_progress bus channel as it arrives.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.compressVideo
import java.io.File
import kotlin.jvm.internal.Ref

private fun postCompressProgress(it: Int) {
    LiveEventBus.get<Int>("event_compress_video_progress").post(it)
}

internal suspend fun compressVideoFile(
    newFile: Ref.ObjectRef<File>
): File? {
    // 压缩视频
    return compressVideo(newFile.element) { postCompressProgress(it) }
}

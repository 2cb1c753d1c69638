// Stand-in for FFmpegAndroid's FFmpegCmd (native ffmpeg not available here): runs a stream copy ("-i in ... out") as a file copy, 0 on success.
package com.frank.ffmpeg

import java.io.File

object FFmpegCmd {
    @JvmStatic
    fun executeSync(cmd: Array<out String?>): Int = runCatching {
        val input = File(cmd[cmd.indexOf("-i") + 1]!!)
        input.copyTo(File(cmd.last()!!), overwrite = true)
        0
    }.getOrDefault(1)
}

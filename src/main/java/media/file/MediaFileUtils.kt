package media.file

/** FFmpeg command lines for recorded videos. */
object MediaFileUtils {
    /** Copies a video's streams into a new file without re-encoding. */
    fun buildCopyCommand(srcPath: String, dstPath: String): Array<String?> = arrayOf("ffmpeg", "-y", "-i", srcPath, "-c", "copy", dstPath)
}

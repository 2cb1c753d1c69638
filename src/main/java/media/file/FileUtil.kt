/*
 * Stateless file and path helpers for media work. Empty paths are rejected up front, and failures
 * come back as false or null; the copy and list-writing helpers also catch IOException. The name,
 * parent and extension helpers split the string at its last slash or dot without touching the
 * disk. Audio or video type is decided by lowercasing the path and matching it as a suffix against
 * the extension constants.
 */
package media.file

import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * @Description 文件工具类
 */
object FileUtil {

    /**
     * Audio extensions are stored without a dot and matched as plain suffixes by isAudioFile.
     */
    const val EXT_MP3 = "mp3"
    const val EXT_AAC = "aac"
    const val EXT_AMR = "amr"
    const val EXT_FLAC = "flac"
    const val EXT_M4A = "m4a"
    const val EXT_WMA = "wma"
    const val EXT_WAV = "wav"
    const val EXT_OGG = "ogg"
    const val EXT_AC3 = "ac3"
    const val EXT_PCM = "pcm"
    const val EXT_OPUS = "opus"

    /**
     * Video extensions are stored without a dot and matched as plain suffixes by isVideoFile.
     */
    const val EXT_MP4 = "mp4"
    const val EXT_MKV = "mkv"
    const val EXT_WEBM = "webm"
    const val EXT_AVI = "avi"
    const val EXT_WMV = "wmv"
    const val EXT_FLV = "flv"
    const val EXT_TS = "ts"
    const val EXT_M3U8 = "m3u8"
    const val EXT_3GP = "3gp"
    const val EXT_MOV = "mov"
    const val EXT_MPG = "mpg"

    /**
     * An empty path returns false without logging; a path that does not exist logs an error and
     * returns false.
     */
    fun isFileExist(path: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val file = File(path)
        if (!file.exists()){
            Log.e("FileUtil", "$path is not exist!")
            return false
        }
        return true
    }

    /**
     * 将两个文件拼接为一个新的文件
     * @param srcFilePath 作为开头的源文件
     * @param appendFilePath 作为追加的后置文件
     * @param concatFilePath 最终拼接生成的新文件
     */
    fun concatFiles(srcFilePath: String, appendFilePath: String, concatFilePath: String): Boolean {
        // All three paths must be non-empty and both inputs must exist; the output file is created
        // or truncated when opened below.
        if (TextUtils.isEmpty(srcFilePath) || TextUtils.isEmpty(appendFilePath)
            || TextUtils.isEmpty(concatFilePath)
        ) {
            return false
        }
        val srcFile = File(srcFilePath)
        if (!srcFile.exists()) {
            return false
        }
        val appendFile = File(appendFilePath)
        if (!appendFile.exists()) {
            return false
        }
        var inputStream1: FileInputStream? = null
        var inputStream2: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream1 = FileInputStream(srcFile)
            inputStream2 = FileInputStream(appendFile)
            outputStream = FileOutputStream(File(concatFilePath))
            // Copies in 1024-byte chunks: read returns -1 at end of stream, which ends the loop,
            // and a zero-length read writes nothing.
            val buffer = ByteArray(1024)
            var length = 0
            // length starts at 0, so the loop always reads at least once.
            while (length >= 0) {
                length = inputStream1.read(buffer)
                if (length > 0) {
                    outputStream.write(buffer, 0, length)
                }
            }
            outputStream.flush()
            // After the first loop length is -1, so it is reset here or the second file would
            // never be copied.
            length = 0
            while (length >= 0) {
                length = inputStream2.read(buffer)
                if (length > 0) {
                    outputStream.write(buffer, 0, length)
                }
            }
            outputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                inputStream1?.close()
                inputStream2?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * 生成一个列表文件，每行以 file '路径' 的形式写入要拼接的文件路径
     * @param listPath 列表文件路径
     * @param list 要拼接的文件路径列表
     * @return 列表文件的绝对路径，失败时为 null
     */
    fun writeConcatList(listPath: String, list: List<String>?): String? {
        // A null or empty list, or an empty path, returns null before anything is created on disk.
        if (TextUtils.isEmpty(listPath) || list == null || list.isEmpty()) {
            return null
        }
        var outputStream: FileOutputStream? = null
        val newFile = File(listPath)
        try {
            // Missing parent directories are created first, and a failure to create them returns
            // null. A bare file name has no parentFile and skips this step.
            if (newFile.parentFile != null && !newFile.parentFile!!.exists() && !newFile.parentFile!!.mkdirs()) {
                return null
            }
            // The file is created only when it is absent; an existing file is truncated when the
            // stream opens.
            if (!newFile.exists() && !newFile.createNewFile()) {
                return null
            }
            outputStream = FileOutputStream(newFile)
            val builder = StringBuilder()
            for (item in list) {
                // Each path becomes one line, e.g. /a/b.mp4 is written as file '/a/b.mp4' followed
                // by a newline.
                builder.append("file").append(" ").append("'").append(item).append("'").append("\n")
            }
            // Kotlin's toByteArray encodes as UTF-8.
            val content = builder.toString().toByteArray()
            outputStream.write(content, 0, content.size)
            outputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // A relative listPath is resolved against the working directory here.
        return newFile.absolutePath
    }

    /**
     * 删除文件
     */
    fun deleteFile(path: String):Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val file = File(path)
        // Returns false when the file is absent or delete fails; File.delete also fails on a
        // directory that is not empty.
        return file.exists() && file.delete()
    }

    /**
     * 清空文件夹，不存在时创建
     */
    fun clearDirectory(path: String):Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val file = File(path)
        // A missing path is created with mkdir, which makes only the last level, and that result
        // is returned.
        if (!file.exists()) {
            return file.mkdir()
        }
        // Stays true when path is a regular file or its listing is null, since nothing is deleted
        // then.
        var clearResult = true
        // Only direct children are deleted, and a subdirectory with contents fails and turns the
        // result false. The infix and does not short-circuit, so later entries are still tried.
        if (file.isDirectory && file.listFiles() != null) {
            file.listFiles()?.forEach {
                clearResult = clearResult and it.delete()
            }
        }
        return clearResult
    }

    /**
     * 获取文件名
     */
    fun getFileName(filePath: String): String? {
        // A slash is required: "/a/b.mp3" gives "b.mp3", and "/a/" gives an empty string.
        if (TextUtils.isEmpty(filePath) || !filePath.contains("/")) {
            return null
        }
        return filePath.substring(filePath.lastIndexOf("/") + 1)
    }

    /**
     * 获取父文件夹路径
     */
    fun getParentPath(filePath: String): String? {
        if (TextUtils.isEmpty(filePath) || !filePath.contains("/")) {
            return null
        }
        // "/a/b.mp3" gives "/a"; "/b.mp3" gives an empty string.
        return filePath.substring(0, filePath.lastIndexOf("/"))
    }

    /**
     * 获取文件后缀名
     */
    fun getFileExtension(fileName: String): String? {
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return null
        }
        // The result keeps the dot, and only the last dot counts: "x.tar.gz" gives ".gz".
        return fileName.substring(fileName.lastIndexOf("."))
    }

    /**
     * 是否为音频文件
     */
    fun isAudioFile(filePath: String):Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        // Lowercasing makes the match case-insensitive, so "Song.MP3" matches mp3.
        val resultPath = filePath.lowercase()
        return resultPath.endsWith(EXT_MP3) || resultPath.endsWith(EXT_AAC)
                || resultPath.endsWith(EXT_AMR) || resultPath.endsWith(EXT_FLAC)
                || resultPath.endsWith(EXT_M4A) || resultPath.endsWith(EXT_WMA)
                || resultPath.endsWith(EXT_WAV) || resultPath.endsWith(EXT_OGG)
                || resultPath.endsWith(EXT_AC3) || resultPath.endsWith(EXT_PCM)
                || resultPath.endsWith(EXT_OPUS)
    }

    /**
     * 是否为视频文件
     */
    fun isVideoFile(filePath: String):Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val resultPath = filePath.lowercase()
        // Matching follows the same rule as isAudioFile, so "Clip.MOV" matches mov and an m3u8
        // playlist path counts as video.
        return resultPath.endsWith(EXT_MP4) || resultPath.endsWith(EXT_MKV)
                || resultPath.endsWith(EXT_WEBM) || resultPath.endsWith(EXT_WMV)
                || resultPath.endsWith(EXT_AVI) || resultPath.endsWith(EXT_FLV)
                || resultPath.endsWith(EXT_3GP) || resultPath.endsWith(EXT_TS)
                || resultPath.endsWith(EXT_M3U8) || resultPath.endsWith(EXT_MOV)
                || resultPath.endsWith(EXT_MPG)
    }

}

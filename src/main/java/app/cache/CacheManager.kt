/*
 * Builds the absolute folder paths the app stores downloads, media and scratch files under, and
 * empties those folders or whole storage roots on request. Every path is computed once, when the
 * object is first touched, from the two roots StorageUtil returns for AppContext.instance. Each
 * clear method starts its own coroutine on Dispatchers.IO and returns right away, so the deletion
 * finishes later. Only clearAllCache reports back to the user with a toast; the narrower clears
 * only write a log line. The cacheSize getter measures the same four roots that clearAllCache
 * empties.
 */
package app.cache

import androidx.annotation.WorkerThread
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.StorageUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CacheManager {
    /**
     * Log tag for the clear methods, taken from the object's simple class name.
     */
    private val TAG = this::class.java.simpleName

    private val separator = File.separator

    /**
     * Every path here ends with a separator, so a caller can append a file name directly without
     * adding one.
     */
    val exoCacheDir = StorageUtil.getCacheDirectory(AppContext.instance).absolutePath + separator + "exo_cache" + separator
    /**
     * This path, like nodeDir, musicDir and stickerDir, passes false to getFileDirectory, so it
     * sits under a different root from the paths that use the default argument.
     */
    val danceDir = StorageUtil.getFileDirectory(AppContext.instance,false).absolutePath +
            separator + "res_download" + separator + "dance" + separator

    val nodeDir = StorageUtil.getFileDirectory(AppContext.instance,false).absolutePath +
            separator + "res_download" + separator + "node" + separator

    val musicDir = StorageUtil.getFileDirectory(AppContext.instance,false).absolutePath +
            separator + "res_download" + separator + "music" + separator

    val activityVideoDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "activity" + separator + "video" + separator

    val blessingDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "activity" + separator + "NewYearActivity" + separator + "blessing" + separator

    val stageDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "res_download" + separator + "stage" + separator

    val stickerDir = StorageUtil.getFileDirectory(AppContext.instance,false).absolutePath + separator + "sticker" + separator

    val aiScoreLocalDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "ai_score" + separator + "local" + separator

    val aiScoreDownloadDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "ai_score" + separator + "download" + separator

    val tempFileDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "temp_file" + separator

    val picSandboxDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "pic_sandbox" + separator

    val picCropDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "pic_crop" + separator

    val imgCompressDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "img_compress" + separator

    val capturesDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "Captures" + separator

    /**
     * takePicDir and ossRecordDir sit under the cache root, while most other paths sit under the
     * file root.
     */
    val takePicDir = StorageUtil.getCacheDirectory(AppContext.instance).absolutePath +
            separator + "take_pic" + separator

    val appUpdateDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "app_update" + separator

    val videoDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "video" + separator

    /**
     * This folder lies inside videoDir, so clearing videoDir also empties it.
     */
    val videoCompressDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "video" + separator + "compress" + separator

    val ossRecordDir = StorageUtil.getCacheDirectory(AppContext.instance).absolutePath +
            separator + "oss_record" + separator
    val animDir = StorageUtil.getFileDirectory(AppContext.instance).absolutePath +
            separator + "res_download" + separator + "anim" + separator

    /**
     * Each call makes a new, untracked CoroutineScope, so the caller cannot wait for or cancel the
     * deletion. The four roots contain every folder defined above, so this empties all of them.
     */
    fun clearAllCache() {
        CoroutineScope(Dispatchers.IO).launch {
            // The Boolean results of deleteAllInDir are not read, so clearResult is false only
            // when a call throws. A throw on an earlier root also skips the roots after it.
            val clearResult = try {
                FileUtils.deleteAllInDir(StorageUtil.getCacheDirectory(AppContext.instance))
                FileUtils.deleteAllInDir(StorageUtil.getCacheDirectory(AppContext.instance, false))
                FileUtils.deleteAllInDir(StorageUtil.getFileDirectory(AppContext.instance))
                FileUtils.deleteAllInDir(StorageUtil.getFileDirectory(AppContext.instance, false))
                true
            } catch (e: Throwable) {
                false
            }
            showDefaultToast(if (clearResult) "清理缓存成功" else "清理缓存失败，请重试")
        }
    }


    /**
     * Failures here are only logged and never shown to the user.
     */
    fun clearTempFileCache() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                FileUtils.deleteAllInDir(tempFileDir)
                ILogHelper.info(TAG,"清理文件缓存成功")
            }catch (e: Throwable){
                logError(e,TAG,"清理文件缓存错误")
            }

        }
    }

    /**
     * Clears the three folders used when picking images, in this order. If one deletion throws,
     * the folders after it are left as they are.
     */
    fun clearPickImageCache() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                FileUtils.deleteAllInDir(imgCompressDir)
                FileUtils.deleteAllInDir(picCropDir)
                FileUtils.deleteAllInDir(picSandboxDir)
                ILogHelper.info(TAG, "清理图片选择缓存成功")
            } catch (e: Throwable) {
                logError(e, TAG, "清理图片选择缓存错误")
            }
        }
    }

    /**
     * Only takePicDir is cleared, and it lives under the cache root.
     */
    fun clearTakePicCache() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                FileUtils.deleteAllInDir(takePicDir)
                ILogHelper.info(TAG, "清理拍照缓存成功")
            } catch (e: Throwable) {
                logError(e, TAG, "清理拍照缓存错误")
            }
        }
    }

    /**
     * Empties capturesDir, which sits directly under the default file root.
     */
    fun clearUnityVideoCache() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                FileUtils.deleteAllInDir(capturesDir)
                ILogHelper.info(TAG, "清理unity视频录制缓存成功")
            } catch (e: Throwable) {
                logError(e, TAG, "清理unity视频录制缓存错误")
            }
        }
    }

    /**
     * Clears only the compress subfolder. It logs the same success text as clearVideoRecordCache,
     * so the two cannot be told apart in the log.
     */
    fun clearVideoCompressCache() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                FileUtils.deleteAllInDir(videoCompressDir)
                ILogHelper.info(TAG, "清理视频录制缓存成功")
            } catch (e: Throwable) {
                logError(e, TAG, "清理视频录制缓存错误")
            }
        }
    }

    /**
     * Since videoCompressDir is inside videoDir, this also removes compressed videos, then empties
     * aiScoreLocalDir.
     */
    fun clearVideoRecordCache() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                FileUtils.deleteAllInDir(videoDir)
                FileUtils.deleteAllInDir(aiScoreLocalDir)
                ILogHelper.info(TAG, "清理视频录制缓存成功")
            } catch (e: Throwable) {
                logError(e, TAG, "清理视频录制缓存错误")
            }
        }
    }


    /**
     * 计算缓存文件大小，返回格式化的结果
     */
    val cacheSize: String
        /**
         * The getter walks every file under the four roots synchronously, so it should be read off
         * the main thread.
         */
        @WorkerThread
        get() {
            // The sum covers the cache and file roots with both the default and the false
            // argument, the same roots that clearAllCache deletes. With 2 decimals, a
            // total of 1536 bytes is shown as "1.50KB".
            val size = ConvertUtils.byte2FitMemorySize(
                FileUtils.getLength(StorageUtil.getCacheDirectory(AppContext.instance)) +
                        FileUtils.getLength(StorageUtil.getCacheDirectory(AppContext.instance,false)) +
                        FileUtils.getLength(StorageUtil.getFileDirectory(AppContext.instance)) +
                        FileUtils.getLength(StorageUtil.getFileDirectory(AppContext.instance,false)), 2
            )

            return size
        }


}

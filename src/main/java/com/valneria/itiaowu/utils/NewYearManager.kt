/*
 * Holds the working state for one New Year activity slot and builds every local file path for that
 * slot. An instance comes from init, which sets the slot position (its setter is private) and the
 * activity info. The compound info fields are then filled through updateCompoundInfo as work goes
 * on. The companion maps a position to its own folder under the app file directory, and each path
 * getter appends a fixed file name, creating the folder as a side effect. clearLocalData empties
 * that folder asynchronously.
 */
package com.valneria.itiaowu.utils

import com.blankj.utilcode.util.FileUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.entity.ActivityInfo
import com.valneria.itiaowu.entity.CompoundInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewYearManager {

    var compoundInfo: CompoundInfo? = null
    var coverCompoundInfo: CompoundInfo? = null
    var activityInfo: ActivityInfo? = null
    var outputPath: String? = null
    var position: Int = 0
        private set
    var message: String = ""

    /**
     * Null arguments are skipped, so this method can set fields but never clear them;
     * clearCoverCompoundInfo is the only way to drop the cover info.
     */
    fun updateCompoundInfo(videoInfo: CompoundInfo? = null, coverInfo: CompoundInfo? = null){
        videoInfo?.let {
            compoundInfo = videoInfo
        }

        coverInfo?.let {
            coverCompoundInfo = coverInfo
        }
    }

    fun clearCoverCompoundInfo(){
        coverCompoundInfo = null
    }

    companion object{

        fun init(position: Int, info: ActivityInfo?): NewYearManager {
            val manager = NewYearManager()
            manager.position = position
            manager.activityInfo = info
            return manager
        }

        // Deletes the position's local files in the background, ignoring failures
        fun clearLocalData(position: Int){
            // A new IO scope is launched and not returned, so the call returns before deletion
            // finishes. An exists check made straight after may still see the files.
            CoroutineScope(Dispatchers.IO).launch {
                kotlin.runCatching {
                    FileUtils.deleteAllInDir(getRootPath(position))
                }
            }
        }

        const val COVER_COMPRESS_FILE_NAME = "cover_compress.png"

        fun getRootPath(position: Int): String {
            val filePath = (StorageUtil.getFileDirectory(AppContext.instance).absolutePath + File.separator + "activity" +
                    File.separator + "NewYearActivity" + File.separator + "local")
            val fileDir = filePath + File.separator + "position$position" + File.separator
            val dir = File(fileDir)
            if (!dir.exists()) dir.mkdirs()
            return fileDir
        }

        fun getBlessingVideoPath(position: Int): String{
            return getRootPath(position) + "blessing.mp4"
        }

        fun isBlessingVideoExist(position: Int): Boolean{
            return File(getBlessingVideoPath(position)).exists()
        }

        fun getLocalCoverPath(position: Int): String{
            return getRootPath(position) + "cover.png"
        }

        fun isCoverExist(position: Int): Boolean{
            return File(getLocalCoverPath(position)).exists()
        }

        fun getLocalCoverCompressPath(position: Int): String{
            return getRootPath(position) + COVER_COMPRESS_FILE_NAME
        }

        fun getLocalDanceVideoPath(position: Int): String{
            return getRootPath(position) + "dance.mp4"
        }

        fun isDanceVideoExist(position: Int): Boolean{
            return File(getLocalDanceVideoPath(position)).exists()
        }

        fun getVideoCompoundOutputPath(position: Int): String{
            return getRootPath(position) + "output.mp4"
        }

        fun getCoverCompoundOutputPath(position: Int): String{
            return getRootPath(position) + "output_cover.mp4"
        }

        fun getVideoListFilePath(position: Int): String{
            return getRootPath(position) + "filePath.txt"
        }
    }
}

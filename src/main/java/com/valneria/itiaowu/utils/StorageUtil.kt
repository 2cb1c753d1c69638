/*
 * Resolves an app's cache or files directory, preferring the app-specific external location when
 * external storage is mounted and falling back first to internal storage and then to a fixed path
 * under /data/data. getCacheDirectory and getFileDirectory follow the same three-step chain. Their
 * private helpers create the external directory when it is missing and return null when it cannot
 * be obtained or created, which moves the chain on to the next step. The returned File is never
 * null, but the last fallback path is not created on disk.
 */
package com.valneria.itiaowu.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import java.io.File
import kotlin.jvm.JvmStatic

class StorageUtil {
    companion object {
        /**
         * Returns application cache directory. Cache directory will be created on SD card
         * if card is mounted. Else - Android defines cache directory on device's file system.
         *
         * 如果第二个参数是true, 首先会尝试获取external cache dir(/sd）
         *
         * @param context Application context
         * @return Cache [directory][File]. Cannot be `null`.
         */
        @JvmStatic
        @SuppressLint("SdCardPath")
        fun getCacheDirectory(context: Context, preferExternal: Boolean = true): File {
            var appCacheDir: File? = null
            // A NullPointerException while reading the state becomes an empty string, which never
            // equals MEDIA_MOUNTED, so the external step is skipped.
            val externalStorageState = try {
                Environment.getExternalStorageState()
            } catch (e: NullPointerException) {
                ""
            }
            // Passing preferExternal = false skips external storage even when it is mounted.
            if (preferExternal && Environment.MEDIA_MOUNTED == externalStorageState) {
                appCacheDir = getExternalCacheDir(context)
            }
            if (appCacheDir == null) {
                appCacheDir = context.cacheDir
            }
            // Kept as a guard because cacheDir comes from a platform API; when both earlier steps
            // give null, the package name builds the path.
            if (appCacheDir == null) {
                val cacheDirPath =
                    "/data/data/" + context.packageName + "/cache/"
                ILog.d(
                    "StorageUtil",
                    "Can't define system cache directory! $cacheDirPath will be used."
                )
                // Only a File object is built here; no directory is created, so callers may need
                // to create it before writing.
                appCacheDir = File(cacheDirPath)
            }
            return appCacheDir
        }

        /**
         * Returns null when the context has no external cache dir or mkdirs fails; an existing
         * directory is returned as is.
         */
        private fun getExternalCacheDir(context: Context): File? {
            val dataDir = context.externalCacheDir ?: return null
            val absolutePath: String = dataDir.absolutePath ?: return null
            val appCacheDir = File(absolutePath)
            if (!appCacheDir.exists()) {
                if (!appCacheDir.mkdirs()) {
                    ILog.d("StorageUtil", "Unable to create external cache directory")
                    return null
                }
            }
            return appCacheDir
        }

        /**
         * Same steps as getExternalCacheDir but for getExternalFilesDir(null), the root of the
         * app's external files area.
         */
        private fun getExternalFileDir(context: Context): File? {
            val dataDir = context.getExternalFilesDir(null)
            if (dataDir != null) {
                val absolutePath: String = dataDir.absolutePath ?: return null
                val appCacheDir = File(absolutePath)
                if (!appCacheDir.exists()) {
                    if (!appCacheDir.mkdirs()) {
                        ILog.d("StorageUtil", "Unable to create external file directory")
                        return null
                    }
                }
                return appCacheDir
            }
            return null
        }

        /**
         * Returns application files directory. Files directory will be created on SD card
         * if card is mounted. Else - Android defines files directory on device's file system.
         *
         * @param context Application context
         * @return Files [directory][File]. Cannot be `null`.
         */
        @JvmStatic
        @SuppressLint("SdCardPath")
        fun getFileDirectory(context: Context, preferExternal: Boolean = true): File {
            var appFileDir: File? = null
            val externalStorageState = try {
                Environment.getExternalStorageState()
            } catch (e: NullPointerException) {
                ""
            }
            // Mirrors the cache chain: external files dir first, only when mounted and preferred.
            if (preferExternal && Environment.MEDIA_MOUNTED == externalStorageState) {
                appFileDir = getExternalFileDir(context)
            }
            if (appFileDir == null) {
                // Internal filesDir is the second choice when the external step returned null.
                appFileDir = context.filesDir
            }
            if (appFileDir == null) {
                val cacheDirPath =
                    "/data/data/" + context.packageName + "/files/"
                ILog.d(
                    "StorageUtil",
                    "Can't define system files directory! $cacheDirPath will be used."
                )
                // As with the cache fallback, this path is logged and returned without being
                // created.
                appFileDir = File(cacheDirPath)
            }
            return appFileDir
        }
    }
}

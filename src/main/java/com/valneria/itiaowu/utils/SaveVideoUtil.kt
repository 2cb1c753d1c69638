/*
 * Copies an InputStream into a new entry of the shared video collection under DCIM, using the
 * MediaStore.Video columns and URI. The row is inserted first, then the bytes go through 1 KB
 * buffered reads into the Uri's output stream. A null Uri or null stream means nothing is written.
 */
package com.valneria.itiaowu.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.InputStream

class SaveVideoUtil {
    companion object {

        /**
         * @param inputStream 要保存的流数据
         * @param displayName 文件名称
         * @param mimeType 视频类型 video/mp4：MP4 视频 video/ogg：Ogg Theora 视频 video/webm：WebM 视频
         */
        @JvmStatic
        fun writeInputStreamToAlbum(context: Context, inputStream: InputStream, displayName:String , mimeType:String) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
            contentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType) //文件类型

            // From Q, RELATIVE_PATH places the file; earlier releases get an absolute <external
            // storage>/DCIM/<displayName> path in DATA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }else{
                contentValues.put(MediaStore.Video.Media.DATA,
                    Environment.getExternalStorageDirectory().path  + "/" +  Environment.DIRECTORY_DCIM + "/" +  displayName)
            }

            val bis = BufferedInputStream(inputStream)
            try {

            val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                val out = context.contentResolver.openOutputStream(uri!!)
                if (out != null) {
                    val bos = BufferedOutputStream(out)
                    try {
                    // Only a -1 from read ends the loop; each chunk is written and flushed before
                    // the next read.
                    val buffer = ByteArray(1024) // 做了个1kb的缓存
                    var len = bis.read(buffer)
                    while (len >= 0) {
                        bos.write(buffer, 0, len)
                        bos.flush()
                        len = bis.read(buffer)
                    }
                    } finally {
                        bos.close()
                    }
                }
            }
            } finally {
                // The input is closed whether or not copying fails, so callers must not reuse it
                // after this call.
                bis.close()
                inputStream.close()
            }
        }

    }
}

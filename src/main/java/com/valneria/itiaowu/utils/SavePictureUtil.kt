/*
 * Saves images into the device's shared image collection under DCIM, either by compressing a
 * Bitmap or by copying an InputStream byte for byte. Both companion methods build the same
 * ContentValues: display name, MIME type and a location. Each then inserts a row through the
 * ContentResolver, opens an output stream on the returned Uri and writes into it. On Android Q and
 * later the location is a relative path that MediaStore resolves; on older releases it is an
 * absolute file path in the DATA column. If the insert or the stream open returns null, nothing is
 * written and no error is raised.
 */
package com.valneria.itiaowu.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.InputStream
import java.io.OutputStream

class SavePictureUtil {

    companion object {

        /**
         * @param bitmap 图片
         * @param picName 图片名称 eg: XX.jpg
         * @param mimeType 图片类型 image/jpeg：JPEG 图片 image/png：PNG 图片 image/gif：GIF 图片 image/bmp：BMP 图片 image/webp：WebP 图片
         * @param compressFormat 图片压缩格式 JPEG PNG
         */
        @JvmStatic
        fun addPictureToAlbum(context: Context, bitmap: Bitmap, picName: String, mimeType: String = "image/jpeg", compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG) {
            // mimeType is stored exactly as given, while compressFormat decides the real encoding;
            // the two are not checked against each other, so the caller must keep them matched.
            val contentValues = ContentValues()
            //设置文件名
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, picName)
            //设置文件类型
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            //设置路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The RELATIVE_PATH column exists only from Q; below Q the full path goes into
                // DATA instead, built as <external storage root>/DCIM/<picName>.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }else{
                contentValues.put(MediaStore.Images.Media.DATA,
                    Environment.getExternalStorageDirectory().path  + "/" +  Environment.DIRECTORY_DCIM + "/" +  picName)
            }

            val contentResolver = context.contentResolver
            // A null Uri means the provider created no row, and the method then returns without
            // writing anything.
            val external: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (external != null) {
                val fos: OutputStream? = contentResolver.openOutputStream(external)
                if (fos != null) {
                    // Quality 100 is the top of the 0 to 100 range; PNG is lossless and ignores
                    // the value.
                    bitmap.compress(compressFormat, 100, fos)
                    fos.close()
                }
            }
        }


        /**
         * @param inputStream 要保存的流数据
         * @param displayName 图片名称 eg: XX.jpg
         * @param mimeType 图片类型 image/jpeg：JPEG 图片 image/png：PNG 图片 image/gif：GIF 图片 image/bmp：BMP 图片 image/webp：WebP 图片
         */
        @JvmStatic
        fun writeInputStreamToAlbum(context: Context, inputStream: InputStream, displayName:String , mimeType:String) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName) //文件名称
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType) //文件类型

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }else{
                contentValues.put(MediaStore.Images.Media.DATA,
                    Environment.getExternalStorageDirectory().path  + "/" +  Environment.DIRECTORY_DCIM + "/" +  displayName)
            }

            // Closing bis in the outer finally also closes the caller's inputStream, so the stream
            // cannot be reused after this call.
            val bis = BufferedInputStream(inputStream)

            try {
                var uri = context.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                if (uri != null) {
                    var out = context.contentResolver.openOutputStream(uri!!)
                    if (out != null) {
                        var bos = BufferedOutputStream(out)
                        try {
                            // read returns -1 only at end of stream, so a zero-length read still
                            // loops. Example: a 2500-byte stream is read as 1024, 1024 and 452
                            // bytes, then -1 ends the loop.
                            val buffer = ByteArray(1024) // 做了个1kb的缓存
                            var len = bis.read(buffer)
                            while (len >= 0) {
                                bos.write(buffer, 0, len)
                                bos.flush()
                                len = bis.read(buffer)
                            }
                        } finally {
                            // Closing bos also closes the stream from openOutputStream, and runs
                            // even if a read or write throws.
                            bos.close()
                        }
                    }
                }
            } finally {
                bis.close()
            }
        }
    }
}

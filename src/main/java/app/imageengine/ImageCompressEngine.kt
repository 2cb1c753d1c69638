/*
 * Compresses picked images for PictureSelector's CompressFileEngine hook by passing the source
 * URIs to Luban. onStartCompress first makes sure the compression cache directory exists. It then
 * sets Luban's size threshold, output directory, file naming and path filter. Each result goes
 * back to the picker's callback, keyed by the source string Luban reports, and is logged.
 */
package app.imageengine

import android.content.Context
import android.net.Uri
import app.cache.CacheManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.utils.ILogHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * @describe：压缩
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?,
    ) {
        val cacheManager = CacheManager
        val compressDir = File(cacheManager.imgCompressDir)
        // Luban writes its output into this directory, so it has to exist before launch; mkdirs
        // also creates any missing parent directories.
        if (!compressDir.exists()) compressDir.mkdirs()

        Luban.with(context)
            .load(source)
            .ignoreBy(200)
            .setTargetDir(cacheManager.imgCompressDir)
            .setRenameListener { filePath: String ->
                val dotIndex = filePath.lastIndexOf(".")
                val extension = if (dotIndex != -1) {
                    filePath.substring(dotIndex)
                } else {
                    ".jpg"
                }
                DateUtils.getCreateFileName("CMP_") + extension
            }
            .filter { path: String ->
                (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
                        || !PictureMimeType.isUrlHasGif(path)
            }
            .setCompressListener(object : OnNewCompressListener {

                override fun onSuccess(l: String?, file: File?) {
                    call?.onCallback(l, file?.absolutePath)
                    ILogHelper.info("ImageCompressEngine", "onSuccess: ${file?.absolutePath}")
                }

                override fun onError(l: String?, throwable: Throwable?) {
                    // A failed compression is reported under the same source key, with a null path
                    // in place of a compressed file.
                    call?.onCallback(l, null)
                    throwable?.let { logError(it, "ImageCompressEngine") }
                }

                override fun onStart() {
                    ILogHelper.info("ImageCompressEngine", "onStart")
                }
            }).launch()


    }
}

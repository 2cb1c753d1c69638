/*
 * Launches UCrop to crop a picked image at a fixed aspect ratio, which is square unless other
 * ratios are passed. onStartCrop builds the crop options: styling, aspect ratio, output directory
 * and skipping of GIF and WEBP. It makes sure the crop directory exists and names the output as a
 * timestamped JPG inside it. It then starts the crop screen from the fragment's activity, so the
 * result comes back to that fragment. A nested loader built on Glide does UCrop's image loading.
 */
package app.imageengine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import app.cache.CacheManager
import app.helpers.isActivityAlive
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.utils.DateUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File

/**
 * 图片裁剪
 */
class ImageCropEngine(
    private val aspectRatioX: Float = 1f,
    private val aspectRatioY: Float = 1f,
) : CropFileEngine {

    /**
     * Does nothing when srcUri is null. Otherwise fragment must be non-null, because it is
     * dereferenced with !! when the crop is started.
     */
    override fun onStartCrop(
        fragment: Fragment?,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String>?,
        requestCode: Int,
    ) {
        // 配置 UCrop 选项
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setCropFrameColor(Color.WHITE) //剪切框的边框颜色
        options.setShowCropFrame(true)//显示剪切框的边框。
        options.setShowCropGrid(true)//显示剪切框的网格。
        // 设置裁剪比例
        options.withAspectRatio(aspectRatioX, aspectRatioY)

        val cacheManager = CacheManager

        // 设置输出目录
        options.setCropOutputPathDir(cacheManager.picCropDir)

        // 跳过裁剪 GIF 和 WEBP 格式
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        // Lets the user zoom in up to 100 times the base scale.
        options.setMaxScaleMultiplier(100f)
        // The status bar and toolbar share the same dark color, and the toolbar widgets and crop
        // frame are white.
        options.setStatusBarColor("#393a3e".toColorInt())
        options.setToolbarColor("#393a3e".toColorInt())
        options.setToolbarWidgetColor(Color.WHITE)

        // 创建 UCrop 裁剪实例
        srcUri?.let {
            val cropDir = cacheManager.picCropDir
            val cacheDir = File(cropDir)
            // The output URI built below points into this directory, so the directory must exist
            // before cropping.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val uCrop = UCrop.of(
                it,//源文件路径（Uri）
                DateUtils.getCreateFileName("CROP_")
                    .let { fileName ->
                        val fullFileName = "$fileName.jpg"
                        val destinationFile = File(cropDir, fullFileName)
                        Uri.fromFile(destinationFile) //目标文件路径（Uri）
                    },
                dataSource
            )
            uCrop.withOptions(options)
            uCrop.setImageEngine(CropImageLoader())//自定义加载控件
            // The crop result is delivered to this fragment, and requestCode lets the fragment
            // match the result to this request.
            uCrop.start(
                fragment!!.requireActivity(),//ctx 用于启动 UCropActivity 的上下文。
                fragment,//fragment 用于接收裁剪结果的 Fragment 实例。
                requestCode//requestCode 裁剪结果的请求码。
            )
        }
    }

    /**
     * Glide-backed loader for UCrop with two loads: a fixed-size thumbnail into an ImageView, and
     * a size-bounded bitmap reported through a callback.
     */
    private class CropImageLoader : UCropImageEngine {
        override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
            // Returns before touching Glide unless isActivityAlive reports true for this context;
            // the !! below relies on that check as well.
            if (!context.isActivityAlive()) return
            Glide.with(context!!)
                .load(url)
                .override(180, 180)
                .into(imageView!!)
        }

        override fun loadImage(
            context: Context?,
            url: Uri?,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap?>?,
        ) {
            Glide.with(context!!)
                .asBitmap()
                .load(url)
                .override(maxWidth, maxHeight)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // When no callback was given, the loaded bitmap is dropped.
                        val cb = call ?: return
                        cb.onCall(resource)
                    }

                    // A cleared load is reported to the callback as a null bitmap.
                    override fun onLoadCleared(errorDrawable: Drawable?) {
                        val cb = call ?: return
                        cb.onCall(null)
                    }
                })
        }
    }

}

/*
 * Lets the user pick a photo, downsamples it, uploads it and sends the resulting URL to the
 * server, then places the image the server returns on a PhotoEditor layer over a template chosen
 * from a server list. On finish, the save frame is rendered at 0.8 scale into a PNG at the cover
 * path for coverId, refresh events are posted and the screen closes. The isUpload flag gates the
 * finish button and only turns true once a returned image is placed. The llProcess overlay and
 * loadingAnim are shown when work starts and hidden on each result branch.
 */
package com.valneria.itiaowu.ui.home.activities

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickWithDebounce
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed as runDelayed
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityNewYearVideoCoverBinding
import com.valneria.itiaowu.entity.CompoundInfo
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILog as LogUtil
import com.valneria.itiaowu.utils.MediaSelectUtil
import com.valneria.itiaowu.utils.NewYearManager
import com.valneria.itiaowu.utils.OSSUtil
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import app.helpers.loadImage
import app.helpers.showToast
import ja.burhanrashid52.photoeditor.PhotoEditor
import app.dance.playback.DanceController
import app.cache.CacheManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class NewYearVideoCoverActivity : BaseActivity<ActivityNewYearVideoCoverBinding>() {
    override fun isFullScreen(): Boolean = true

    override fun createBinding() = binding


    /**
     * Inflated lazily on first access; createBinding hands this same instance to the base class.
     */
    private val binding: ActivityNewYearVideoCoverBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityNewYearVideoCoverBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to 0 when the manager is null; selects the directory and local cover path used by
     * compressImage and composeCover.
     */
    private val coverId: Int by lazy { DanceController.getNewYearManager()?.position ?: 0 }
    private val adapter: NewYearCoverAdapter by lazy { NewYearCoverAdapter() }
    /**
     * Built lazily over photoEditView, so its first use happens in the Glide callback on the main
     * thread.
     */
    private val photoEditor: PhotoEditor by lazy {
        PhotoEditor.Builder(this, binding.photoEditView).build()
    }

    /**
     * Spins the process icon endlessly at one turn per 1.5 s; because it never ends by itself,
     * every exit path and onDestroy cancel it.
     */
    private val loadingAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.ivProcess, "rotation", 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1500
        }
    }

    /**
     * Becomes true only in onResourceReady, after the returned image is on the editor; tvFinish
     * refuses to generate until then.
     */
    private var isUpload = false


    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.clickWithDebounce { finish() }
        binding.photoEditView.source.scaleType = ImageView.ScaleType.FIT_XY
        binding.rvCover.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
            val density = getCurrentResources().displayMetrics.density
            // Converts a 5 dp gap to pixels with rounding; at density 3.0 this is 15.5, truncated
            // to 15 px.
            it.addItemDecoration(LinearItemDecoration((5 * density + 0.5f).toInt()))
        }
        // Swallow clicks on the processing overlay
        binding.llProcess.setOnClickListener {

        }
        binding.llUploadPic.clickWithDebounce {
            // Crop is on and the camera is hidden; only the first selected path is used, and an
            // empty result does nothing.
            MediaSelectUtil.selectMedia(this, showCamera = false, enableCrop = true, callback = {
                if (it.size > 0) {
                    // Runs on IO because processPickedImage decodes, saves and uploads
                    // synchronously; the 250 ms delay comes before that work.
                    lifecycleScope.launch(Dispatchers.IO) {
                        delay(250)
                        processPickedImage(it[0])
                    }
                }
            })
        }
        binding.tvFinish.clickWithDebounce {
            if (isUpload) {
                lifecycleScope.launch {
                    startGeneration()
                }
            } else {
                showToast("请先上传图片制作封面")
            }

        }
    }

    override fun initData() {
        // A non-empty template list goes to the adapter; an empty list or a request error shows
        // the empty state instead.
        launchRequest(request = { apiService.getCompredTemplate() }, onSuccess = {
            if (!it.isNullOrEmpty()) {
                binding.loadingView.setViewVisible()
                adapter.submitList(it)
            } else {
                binding.loadingView.showEmpty()
            }
        }, onError = {
            binding.loadingView.showEmpty()
        })
    }

    override fun initListener() {
        // Each selection event swaps the background to videoPath, shows the logo frame only when
        // logoUrl is non-empty and blanks the org name when it is null.
        observeEvent<CompoundInfo>("event_new_year_cover_selected") {
            binding.photoEditView.source.loadImage(it.videoPath)
            binding.flLogo.visibility =
                if (it.logoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ivQrcode.loadImage(it.logoUrl)
            binding.tvOrgName.text = it.organizationName ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator repeats infinitely, so it is cancelled here along with the picked-image
        // cache.
        loadingAnim.cancel()
        CacheManager.clearPickImageCache()
    }

    /**
     * Luban compresses the file into the coverId root directory under a fixed name, so each run
     * replaces the previous output; runCatching absorbs exceptions thrown while setting up the
     * request.
     */
    fun compressImage(path: String) {
        runCatching {
            Luban.with(AppContext.instance).load(path).setTargetDir(NewYearManager.getRootPath(coverId))
                .setRenameListener { "cover_compress.png" }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onError(source: String?, error: Throwable?) {
                        if (error != null) {
                            logError(error, tag, "压缩失败")
                        }
                    }

                    override fun onSuccess(source: String?, file: File?) {
                        LogUtil.e(tag, "压缩成功：${file?.absolutePath}")
                    }

                    override fun onStart() {
                        LogUtil.e(tag, "开始压缩")
                    }
                }).launch()
        }
    }


    private fun processPickedImage(filePath: String) {
        // This function runs on IO, so overlay updates go through lifecycleScope, which dispatches
        // to the main thread.
        lifecycleScope.launch {
            binding.llProcess.visibility = View.VISIBLE
            binding.tvUploadPic.text = "照片正在上传处理中..."
            loadingAnim.start()
        }

        val originBitmap = ImageUtils.getBitmap(File(filePath))
        // Decodes at a reduced sample size so the bitmap stays near a 2000×2000 bound before it is
        // re-saved and uploaded.
        val newBitmap = ImageUtils.compressBySampleSize(originBitmap, 2000, 2000)

        // A timestamp name keeps each pick in its own file inside the compress cache directory.
        val temp =
            CacheManager.imgCompressDir + System.currentTimeMillis() + ".jpg"
        val targetFile = File(temp)
        // If saving the downsampled JPEG fails, the original picked file is uploaded unchanged.
        val newFile = if (ImageUtils.save(
                newBitmap, targetFile, Bitmap.CompressFormat.JPEG
            )
        ) {
            targetFile
        } else {
            File(filePath)
        }
        LogUtil.e(tag, "图片分割地址：${newFile.absolutePath}")


        // A blocking upload that is acceptable only because the caller is on IO; a null or empty
        // URL takes the failure branch.
        val url = OSSUtil.instance.uploadSync(newFile)
        if (!url.isNullOrEmpty()) {
            // The server returns an image URL; an empty reply is treated as no usable portrait and
            // resets the overlay.
            launchRequest(request = { apiService.uploadCover(url) }, onSuccess = {
                if (it.isNullOrEmpty()) {
                    showToast("请上传包含清晰人像的图片哦～")
                    loadingAnim.cancel()
                    binding.llProcess.visibility = View.GONE
                } else {
                    // runCatching covers only starting the coroutine and Glide request; load
                    // problems arrive through onLoadFailed instead.
                    runCatching {
                        lifecycleScope.launch {
                            Glide.with(this@NewYearVideoCoverActivity).asBitmap().load(it)
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        // Clearing first leaves a single user image on the editor
                                        // when the photo is replaced.
                                        photoEditor.clearAllViews()
                                        photoEditor.addImage(resource)
                                        // The button label changes to the replace text and icon
                                        // once a photo is in place.
                                        binding.tvUploadPic.text = "换一换"
                                        binding.ivUploadPic.setImageResource(R.drawable.ic_new_year_change_pic)
                                        isUpload = true
                                        loadingAnim.cancel()
                                        binding.llProcess.visibility = View.GONE
                                    }

                                    // A cleared load also dismisses the overlay, so it never stays
                                    // stuck on screen.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        loadingAnim.cancel()
                                        binding.llProcess.visibility = View.GONE
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        showToast("上传图片失败")
                                        loadingAnim.cancel()
                                        binding.llProcess.visibility = View.GONE
                                    }
                                })
                        }
                    }.onFailure { error ->
                        logError(error, tag, "上传分割图片")
                        lifecycleScope.launch {
                            showToast("请上传包含清晰人像的图片哦～")
                            loadingAnim.cancel()
                            binding.llProcess.visibility = View.GONE
                        }
                    }
                }
            }, onError = {
                showToast("请上传包含清晰人像的图片哦～")
                loadingAnim.cancel()
                binding.llProcess.visibility = View.GONE
            })
        } else {
            lifecycleScope.launch {
                showToast("上传图片失败")
                loadingAnim.cancel()
                binding.llProcess.visibility = View.GONE
            }
        }
    }


    private fun startGeneration() {
        // Called from a main-thread coroutine, so the overlay shows before composeCover draws the
        // view synchronously.
        binding.llProcess.visibility = View.VISIBLE
        binding.tvUploadPic.text = "封面生成中..."
        loadingAnim.start()
        composeCover()
    }

    private fun composeCover(){
        // Removes the editor's selection frame so it is not drawn into the captured bitmap.
        photoEditor.clearHelperBox()
        // Only this rectangle's width and height matter to getbitmap; its left and top are
        // position in the parent.
        val visibleRect =
            Rect(
                binding.flSaveCanvas.left,
                binding.flSaveCanvas.top,
                binding.flSaveCanvas.right,
                binding.flSaveCanvas.bottom
            )
        LogUtil.e(tag, "$visibleRect")

        // Scale 0.8 turns a 1080×1920 frame into an 864×1536 bitmap.
        val bitmap =
            getbitmap(binding.flSaveCanvas, visibleRect, 0.8f)

        bitmap?.let {
            // The PNG write happens on IO; UI updates and finish switch back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                if (ImageUtils.save(it, NewYearManager.getLocalCoverPath(coverId), Bitmap.CompressFormat.PNG)) {
                    withContext(Dispatchers.Main) {
                        binding.llProcess.visibility = View.GONE
                        loadingAnim.cancel()
                        // Tells listeners to reload before this screen closes; the small-bag event
                        // follows 150 ms later through runDelayed.
                        LiveEventBus.get<Boolean>("event_new_year_refresh_data").post(true)
                        finish()
                    }
                    runDelayed(150L) {
                        LiveEventBus.get<Int>("event_new_year_receive_small_bag").post(1)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.llProcess.visibility = View.GONE
                        loadingAnim.cancel()
                        showToast("合成失败")
                    }
                }
            }
        } ?: run {
            binding.llProcess.visibility = View.GONE
            loadingAnim.cancel()
            showToast("合成失败")
        }
    }


    private fun getbitmap(
        view: View, visibleRect: Rect,
        cropAlpha: Float
    ): Bitmap? {
        // Truncates after scaling: a width of 1079 gives 863.2, so 863 px.
        val captureWidth = (visibleRect.width() * cropAlpha).toInt()
        val captureHeight = (visibleRect.height() * cropAlpha).toInt()

        // A zero width or height makes the product zero, so no bitmap is created and null is
        // returned.
        val bitmap: Bitmap? = if (captureWidth * captureHeight > 0) {
            val screenshot =
                Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(screenshot)
            val m = Matrix()
            // 缩放
            m.preScale(cropAlpha, cropAlpha)
            canvas1.setMatrix(m)
            // canvas会根据此矩阵丈量它里面绘制的控件
            view.draw(canvas1)
            screenshot
        } else {
            null
        }
        return bitmap
    }
}

/*
 * Shows a video passed in the fragment arguments and lets the user play it inline, share it to
 * WeChat friends or Moments through the Umeng share SDK, or download it and copy it into the
 * device album. The video and the title flag are read lazily from the arguments on first use. The
 * player is created on the first cover tap and released in onDestroy only if it was created. A
 * download goes into the cache temp directory, and then a background coroutine copies the file to
 * the album and deletes the temp copy.
 */
package com.valneria.itiaowu.ui.dialog

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.UnstableApi
import com.blankj.utilcode.util.FileUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getBooleanArgument
import com.valneria.itiaowu.common.functions.hideLoadingDialog as hideLoadingDialog
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showLoadingDialog as showLoadingDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogNewYearShareBinding
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.entity.ChanceVideo
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.utils.SaveVideoUtil
import com.valneria.itiaowu.utils.ILogHelper.info as logInfo
import app.cache.CacheManager
import app.helpers.buildOssImageUrl
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.user.UserSession
import app.download.DownloadListener
import com.valneria.itiaowu.media.VideoPlayerListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewYearShareDialog : BaseDialogFragment(R.layout.dialog_new_year_share) {
    /**
     * The binding reads requireView(), so it may only be touched between view creation and view
     * destruction.
     */
    private val binding by viewBinding { DialogNewYearShareBinding.bind(it.requireView()) }

    /**
     * This is null when the "chance_video" argument is missing; every caller uses safe calls, so a
     * missing video gives empty share strings and a toast on play.
     */
    private val chanceVideo: ChanceVideo? by lazy { readChanceVideo() }
    private val showTitle: Boolean by lazy { readShowTitle() }

    /**
     * Turns off the fast-forward, rewind, previous, next and shuffle buttons and hides the
     * controller after 2000 ms; no player exists yet at this point.
     */
    @OptIn(UnstableApi::class)
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.title.isVisible = showTitle
        binding.player.apply {
            setShowFastForwardButton(false)
            setShowRewindButton(false)
            setShowPreviousButton(false)
            setShowNextButton(false)
            setShowShuffleButton(false)
            setControllerShowTimeoutMs(2000)
        }

        binding.close.setDebouncedClickListener { onCloseClick() }
        binding.videoCover.loadImage(chanceVideo?.cover?.buildOssImageUrl(80))
        binding.videoCover.setDebouncedClickListener { playVideo() }

        binding.shareWechat.setDebouncedClickListener { shareToWechat() }
        binding.shareWechatCircle.setDebouncedClickListener { shareToCircle() }
        binding.download.setDebouncedClickListener { onDownloadClick() }
    }

    /**
     * The listener restores the cover and play button on completion and hides them when playback
     * starts; pausing leaves them hidden.
     */
    private fun createPlayer(): VideoPlayer {
        return VideoPlayer(binding.player).apply {
            setListener(object : VideoPlayerListener {

                override fun onPlayCompleted() {
                    binding.playButton.isVisible = true
                    binding.videoCover.isVisible = true
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        binding.playButton.isVisible = false
                        binding.videoCover.isVisible = false
                    }
                }
            })
        }
    }

    /**
     * The Lazy is kept as its own field so onDestroy can ask isInitialized() without creating a
     * player.
     */
    private val playerLazy = lazy { createPlayer() }
    private val player: VideoPlayer by playerLazy

    /**
     * A null or empty URL only shows a toast and never creates the player.
     */
    private fun playVideo() {
        val url = chanceVideo?.videoUrl
        if (!url.isNullOrEmpty()) {
            player.playUrl(url)
        } else {
            showDefaultToast("视频地址为空")
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * This leaves type at its default of 0, which selects WeChat friends; the text is the username
     * followed by shareContent, and missing fields become empty strings.
     */
    private fun shareToWechat() {
        activity?.share2(
            H5Constants.getNewYearShareVideo(chanceVideo?.videoUrl ?: "", chanceVideo?.cover ?: ""),
            chanceVideo?.shareTitle ?: "",
            UserSession.username + (chanceVideo?.shareContent ?: "")
        )
    }

    private fun shareToCircle() {
        activity?.share2(
            H5Constants.getNewYearShareVideo(chanceVideo?.videoUrl ?: "", chanceVideo?.cover ?: ""),
            chanceVideo?.shareTitle ?: "",
            content = UserSession.username + (chanceVideo?.shareContent ?: ""),
            type = 2
        )
    }

    /**
     * A null or empty URL is ignored silently here, so the empty check inside downloadVideo is not
     * reached from this path.
     */
    private fun onDownloadClick() {
        chanceVideo?.videoUrl?.takeIf { it.isNotEmpty() }?.let { downloadVideo(it) }
    }

    /**
     * Builds a UMVideo that links to the H5 page URL, with the cover as its thumbnail; type 0
     * picks friends and any other value picks Moments.
     */
    private fun FragmentActivity.share2(
        url: String,
        title: String,
        content: String,
        type: Int = 0
    ) {
        this.let {
            val video = UMVideo(url)
            video.title = title
            video.description = content
            video.setThumb(UMImage(it, chanceVideo?.cover ?: ""))
            // 0：微信好友，其他：朋友圈
            ShareAction(it).withText(content).withMedia(video)
                .setPlatform(if (type == 0) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(object : UMShareListener {
                    // The dialog is dismissed at once, and the video is posted to
                    // "event_new_year_share_big_bag" 1000 ms later, so the event arrives after the
                    // dialog is gone.
                    override fun onStart(share_media: SHARE_MEDIA?) {
                        logInfo("MyTest", "onShareStart")
                        runOnMainThreadDelayed(1000L) {
                            LiveEventBus.get<ChanceVideo>("event_new_year_share_big_bag").post(chanceVideo)
                        }
                        dismiss()
                    }

                    override fun onResult(media: SHARE_MEDIA?) {
                        dismiss()
                    }

                    // On error or cancel the dialog stays open, and false is posted on the cancel
                    // channel so listeners can react.
                    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                        logInfo("MyTest", "onShareError")
                        LiveEventBus.get<Boolean>("event_new_year_share_big_bag_cancel").post(
                            false
                        )
                        showDefaultToast(throwable?.message ?: "分享失败")
                    }

                    override fun onCancel(share_media: SHARE_MEDIA?) {
                        logInfo("MyTest", "onShareCancel")
                        LiveEventBus.get<Boolean>("event_new_year_share_big_bag_cancel").post(false)
                        showDefaultToast("取消分享")
                    }
                }).share()
        }
    }

    private fun downloadVideo(url: String) {
        if (url.isEmpty()) {
            showDefaultToast("地址错误，无法加载")
            return
        }
        // Each of the three download callbacks hides this loading dialog, so it is closed on
        // success, error and cancel alike.
        showLoadingDialog()
        // A millisecond timestamp keeps repeated downloads from reusing a file name in the temp
        // directory.
        val fileName = "itiaowu_${System.currentTimeMillis()}.mp4"
        OkDownloadManager.getInstance().downloadAsync(
            url,
            CacheManager.tempFileDir,
            fileName,
            listener = object : DownloadListener {
                override fun onComplete(file: File) {
                    hideLoadingDialog()
                    showDefaultToast("下载成功")
                    saveVideoToAlbum(file)
                }

                override fun onError(exception: Exception?, errorMessage: String) {
                    hideLoadingDialog()
                    showDefaultToast("下载失败")
                }

                override fun onCancel() {
                    hideLoadingDialog()
                    showDefaultToast("下载取消")
                }
            })
    }

    private fun saveVideoToAlbum(file: File) {
        // Copying into the album does I/O, so it runs off the main thread; a failure is logged and
        // reported with a toast.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 把文件转成 Uri
                val uri = Uri.fromFile(file)
                // 使用 inputStream 把文件写入相册
                AppContext.instance.contentResolver.openInputStream(uri)?.let { inputStream ->
                    SaveVideoUtil.writeInputStreamToAlbum(
                        AppContext.instance,
                        inputStream,
                        file.name,
                        "video/mp4"
                    )
                    // Deletion comes after the write, so a write that throws leaves the temp file
                    // in place.
                    FileUtils.delete(file)
                }

            } catch (e: Throwable) {
                logInfo("MyTest", "saveVideoToAlbum failed: ${e.message}")
                // The coroutine runs on the IO dispatcher, so the toast is switched to the main
                // thread.
                withContext(Dispatchers.Main) { showDefaultToast("保存到相册失败") }
            }
        }
    }

    private fun readChanceVideo(): ChanceVideo? {
        // API 33 and above use the typed getParcelable overload; older versions fall back to the
        // untyped one under the same key.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("chance_video", ChanceVideo::class.java)
        } else {
            arguments?.getParcelable("chance_video")
        }
    }

    private fun readShowTitle(): Boolean {
        // The title stays hidden unless the caller passes true.
        return getBooleanArgument("show_title", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing without ever playing therefore does not build a player just to release it.
        if (playerLazy.isInitialized()) player.release()
    }
}

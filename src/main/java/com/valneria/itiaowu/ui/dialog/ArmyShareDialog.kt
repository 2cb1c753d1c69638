/*
 * A dialog fragment that previews a recorded video and lets the user play it, share a web link to
 * it to a WeChat chat or to WeChat moments, or download it into the device album. The video is
 * read lazily from the fragment arguments and is null-safe throughout, so a missing argument turns
 * into empty strings. The player is built on the first cover click, and a flag records that, so
 * destroy releases only a player that exists. A download goes through the download manager into a
 * temp directory, then a background coroutine copies the file into the album and deletes it.
 */
package com.valneria.itiaowu.ui.dialog

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.UnstableApi
import com.blankj.utilcode.util.FileUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as click
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.showLoadingDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogArmyShareBinding
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.entity.SubmitRecordVideo
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.SaveVideoUtil
import app.cache.CacheManager
import app.user.UserSession
import app.helpers.buildOssImageUrl
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.download.DownloadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valneria.itiaowu.media.VideoPlayerListener
import java.io.File

class ArmyShareDialog : BaseDialogFragment(R.layout.dialog_army_share, 0, true) {

    /**
     * Bound through ViewBindingFactory from the fragment's root view, so it is usable only while
     * that view exists.
     */
    private val binding by viewBinding(ViewBindingFactory())

    /**
     * Read once on first access; null when there are no arguments or the key is absent.
     */
    private val video: SubmitRecordVideo? by lazy { loadVideoArgument() }

    /**
     * Set only inside the player's lazy initializer. onDestroy checks it so that touching player
     * there does not create a player just to release it.
     */
    private var playerCreated = false

    /**
     * First created by onVideoCoverClick. On completion the play button and cover reappear; while
     * playing they are hidden.
     */
    private val player: VideoPlayer by lazy {
        VideoPlayer(binding.playerView).also { playerCreated = true }.apply {
            setListener(object : VideoPlayerListener {
                override fun onPlayCompleted() = with(binding) {
                    btnPlay.visibility = View.VISIBLE
                    ivVideoCover.visibility = View.VISIBLE
                }

                // Only the true case changes views, so a pause leaves the cover hidden until
                // playback completes.
                override fun onIsPlayingChanged(isPlaying: Boolean) = with(binding) {
                    if (isPlaying) {
                        btnPlay.visibility = View.GONE
                        ivVideoCover.visibility = View.GONE
                    }
                }

            })
        }
    }

    @OptIn(UnstableApi::class)
    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Rewind, skip and shuffle buttons are hidden, and the controller auto-hides 2000 ms after
        // the last interaction.
        with(binding) {
            with(playerView) {
                setShowFastForwardButton(false)
                setShowRewindButton(false)
                setShowPreviousButton(false)
                setShowNextButton(false)
                setShowShuffleButton(false)
                controllerShowTimeoutMs = 2000
            }

            ivClose.click { onCloseClick() }
            // A null cover passes null to loadImage.
            ivVideoCover.loadImage(video?.cover?.buildOssImageUrl(80))
            ivVideoCover.click { onVideoCoverClick() }
            llShareWechat.click { onShareWechatClick() }
            llShareWechatCircle.click { onShareWechatCircleClick() }
            llDownload.click { onDownloadClick() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player, if it was created, when the fragment is destroyed.
        if (playerCreated) player.release()
    }

    private fun onDownloadClick() {
        // A missing or empty URL does nothing here and shows no toast, unlike a cover click.
        if (video?.videoUrl.isNullOrEmpty().not()) {
            downloadVideo(video?.videoUrl.orEmpty())
        }
    }

    /**
     * 关闭按钮点击事件
     */
    private fun onCloseClick() {
        dismiss()
    }

    /**
     * 视频封面点击事件
     */
    private fun onVideoCoverClick() {
        if (video?.videoUrl.isNullOrEmpty().not()) {
            // Each click calls playUrl again with the same URL.
            player.playUrl(video?.videoUrl.orEmpty())
        } else {
            "视频地址为空".showDefaultToast()
        }
    }

    /**
     * 分享微信点击事件
     */
    private fun onShareWechatClick() {
        activity?.let { context ->
            val url =
                H5Constants.getArmyShareVideo(video?.videoUrl.orEmpty(), video?.cover.orEmpty())
            val title = video?.shareTitle.orEmpty()
            // The username is joined to the share content with no separator, so "amy" and " shared
            // a video" become "amy shared a video".
            val content = UserSession.instance.username + video?.shareContent.orEmpty()
            shareVideo(context, url, title, content, 0)
        }
    }

    /**
     * 分享微信朋友圈点击事件
     */
    private fun onShareWechatCircleClick() {
        activity?.let { context ->
            val url =
                H5Constants.getArmyShareVideo(video?.videoUrl.orEmpty(), video?.cover.orEmpty())
            val title = video?.shareTitle.orEmpty()
            val content = UserSession.instance.username + video?.shareContent.orEmpty()
            // shareVideo sends 0 to WeChat chat and any other value, here 2, to moments.
            shareVideo(context, url, title, content, 2)
        }
    }

    private fun downloadVideo(url: String) {
        if (url.isEmpty()) {
            "地址错误，无法加载".showDefaultToast()
            return
        }

        // Every terminal download callback calls hideLoadingDialog, so whatever is set here is
        // undone on success, error and cancel alike.
        showLoadingDialog()
        // The name is "itiaowu_" followed by the current epoch milliseconds, so two downloads
        // started in the same millisecond would share a name.
        val fileName = "itiaowu_" + System.currentTimeMillis() + ".mp4"
        val videoDir = CacheManager.tempFileDir
        val downloadManager = OkDownloadManager.getInstance()
        downloadManager.downloadAsync(
            url,
            videoDir,
            fileName,
            null,
            null,
            false,
            object : DownloadListener {
                override fun onComplete(file: File) {
                    hideLoadingDialog()
                    "下载成功".showDefaultToast()
                    // The success toast shows before the album copy starts, and that copy may
                    // still fail afterwards.
                    saveVideoToAlbum(file)
                }

                override fun onError(e: Exception?, errorMessage: String) {
                    hideLoadingDialog()
                    "下载失败".showDefaultToast()
                }

                override fun onCancel() {
                    hideLoadingDialog()
                    "下载取消".showDefaultToast()
                }
            })
    }

    private fun saveVideoToAlbum(file: File) {
        // The scope is not tied to the dialog, so the album copy finishes even after dismissal. It
        // uses the application context for that reason. A failure is reported by a toast, and the
        // temp file is deleted only after the write returns.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val context = AppContext.instance
                val inputStream =
                    context.contentResolver.openInputStream(Uri.fromFile(file))
                // When no stream is opened, nothing is written, no toast is shown and the
                // downloaded file stays in the temp directory.
                if (inputStream != null) {
                    // 保存视频
                    SaveVideoUtil.writeInputStreamToAlbum(
                        context,
                        inputStream,
                        file.name,
                        "video/mp4"
                    )
                    FileUtils.delete(file)
                }
            }.onFailure {
                // The toast is switched to the main thread because the failure is caught on an IO
                // thread.
                launch(Dispatchers.Main) { "保存失败".showDefaultToast() }
            }
        }
    }

    private fun loadVideoArgument(): SubmitRecordVideo? {
        val key = "chance_video"
        // Android 13 and above use the typed getParcelable overload. Older versions fall back to
        // the untyped one and rely on the key holding a SubmitRecordVideo.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(key, SubmitRecordVideo::class.java)
        } else {
            arguments?.getParcelable(key)
        }
    }

    /**
     * 界面对象委托工厂
     */
    private class ViewBindingFactory : (Fragment) -> DialogArmyShareBinding {
        /**
         * requireView throws if the binding is read before the view is created or after it is
         * destroyed.
         */
        override fun invoke(fragment: Fragment): DialogArmyShareBinding {
            return DialogArmyShareBinding.bind(fragment.requireView())
        }
    }

    /**
     * targetTo 为 0 时分享到微信，否则分享到朋友圈
     */
    private fun shareVideo(
        activity: FragmentActivity,
        videoUrl: String,
        title: String,
        description: String,
        targetTo: Int = 0
    ) {
        val umVideo = UMVideo(videoUrl)
        umVideo.title = title
        umVideo.description = description
        // The thumbnail is built from the cover URL, and a missing cover becomes an empty string.
        umVideo.setThumb(UMImage(activity, video?.cover.orEmpty()))
        ShareAction(activity).apply {
            withText(description)
            withMedia(umVideo)
            // Any value other than 0 selects moments. The default argument is 0, although both
            // callers pass a value explicitly.
            val shareTo = if (targetTo == 0) {
                SHARE_MEDIA.WEIXIN
            } else {
                SHARE_MEDIA.WEIXIN_CIRCLE
            }
            setPlatform(shareTo)
            setCallback(object : UMShareListener {
                override fun onStart(shareMedia: SHARE_MEDIA?) {
                    ILogHelper.info("MyTest", "onShareStart")
                    // The dialog closes as soon as sharing starts, so later callbacks may run
                    // after dismissal.
                    dismiss()
                }

                override fun onResult(shareMedia: SHARE_MEDIA?) {
                    // A finished share also dismisses the dialog.
                    dismiss()
                }

                override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {
                    // Error and cancel leave the dialog open and only show a toast. The error
                    // toast uses the throwable's message when there is one.
                    ILogHelper.info("MyTest", "onShareError")
                    (throwable?.message ?: "分享失败").showDefaultToast()
                }

                override fun onCancel(shareMedia: SHARE_MEDIA?) {
                    ILogHelper.info("MyTest", "onShareCancel")
                    "取消分享".showDefaultToast()
                }
            })
        }.share()
    }

}

/*
 * Shows one class-performance media item from an OssInfo argument as a cover image, with actions
 * to open it, save it to the album, and share it to WeChat friends or moments. ossInfo is read
 * lazily from the fragment arguments. onViewCreated decides whether the item is a video by
 * matching getFileSuffix of filePath against videoExtensions, and passes that flag to the open and
 * share handlers. A download writes to a temp cache file through OkDownloadManager. The onComplete
 * callback then passes the file to the image or video save routine, which copies it into the album
 * on an IO coroutine and deletes the temp file.
 */
package com.valneria.itiaowu.ui.homework

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cache.CacheManager
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.showLoadingDialog as showLoadingDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentClassShowPagerBinding
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.entity.OssInfo
import com.valneria.itiaowu.ui.common.PhotoPreviewActivity
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.utils.SavePictureUtil
import com.valneria.itiaowu.utils.SaveVideoUtil
import com.valneria.itiaowu.utils.ShareUtil
import app.download.DownloadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class ClassShowPagerFragment : Fragment(R.layout.fragment_class_show_pager) {

    /**
     * The binding is created from requireView(), so it is only usable while the fragment has a
     * view, from onViewCreated onward.
     */
    val binding by viewBinding { FragmentClassShowPagerBinding.bind(requireView()) }

    /**
     * Entries include the leading dot and are lowercase, matching what getFileSuffix returns.
     */
    private val videoExtensions = arrayListOf(".mp4", ".m4v", ".avi", ".3gp", ".mov", ".flv", ".mkv")

    /**
     * The argument is read once, on first access, and the result is kept even if it is null.
     */
    val ossInfo by lazy { readOssInfoArgument() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no OssInfo the name is empty, so getFileSuffix returns "" and the item is treated
        // as an image.
        val fileName = ossInfo?.filePath ?: ""
        val suffix = getFileSuffix(fileName)
        val isVideo = videoExtensions.contains(suffix)

        binding.ivVideoPlay.visibility = if (isVideo) View.VISIBLE else View.GONE

        // A video shows its cover picture, while an image shows the file itself.
        val imageDisplayUrl = if (isVideo) {
            ossInfo?.cover
        } else {
            ossInfo?.filePath
        }

        binding.ivCover.loadImage(imageDisplayUrl)
        binding.ivCover.setDebouncedClick { openMedia(isVideo) }
        binding.llDownload.setDebouncedClick { onDownloadClick() }
        binding.llShareWechat.setDebouncedClick { shareToWechat(isVideo) }
        binding.llShareWechatCircle.setDebouncedClick { shareToWechatCircle(isVideo) }
    }

    /**
     * Returns null when there are no arguments or the key is absent. API 33 and later use the
     * typed getParcelable overload, and older versions fall back to the deprecated untyped one.
     */
    private fun readOssInfoArgument(): OssInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_OSS_INFO, OssInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_OSS_INFO)
        }
    }

    private fun openMedia(isVideo: Boolean) {
        if (isVideo) {
            val bundle = Bundle()
            // The player receives a list holding this single URL, nested as a Bundle inside the
            // intent extra.
            bundle.putStringArrayList("key_video_url_list", arrayListOf(ossInfo?.filePath ?: ""))
            // The activity is started from whatever activity is currently on top; if there is
            // none, nothing opens.
            ActivityUtils.getTopActivity()?.let {
                val intent = Intent(it, VideoPlayActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                it.startActivity(intent)
            }
        } else {
            PhotoPreviewActivity.start(ossInfo?.filePath ?: "")
        }
    }

    /**
     * 下载
     */
    private fun onDownloadClick() {
        if (ossInfo?.filePath.isNullOrEmpty()) {
            "下载地址错误".showDefaultToast()
        } else {
            downloadFile(ossInfo!!.filePath!!)
        }
        // The tracking event is sent whether or not the path was valid.
        EventTracker.track(eventName = "photo_download_click", eventCategory = "photo")
    }

    /**
     * 分享到微信好友
     */
    private fun shareToWechat(isVideo: Boolean) {
        // Sharing and its tracking event are skipped when the fragment is not attached to an
        // activity.
        activity?.let {
            if (isVideo) {
                ShareUtil.shareVideo(
                    it, ossInfo?.filePath ?: "",
                    ossInfo?.shareTitle ?: "我的课堂表现",
                    ossInfo?.shareImg ?: "",
                    ossInfo?.shareContent ?: "我的课堂表现，快来看看吧~",
                    ShareUtil.SHARE_TYPE_FRIEND
                )
            } else {
                // For an image, filePath is passed in both of the first two URL positions.
                ShareUtil.shareImg(
                    it,
                    ossInfo?.filePath ?: "",
                    ossInfo?.filePath ?: "",
                    ossInfo?.shareTitle ?: "我的课堂表现",
                    ossInfo?.shareContent ?: "我的课堂表现，快来看看吧~",
                    ShareUtil.SHARE_TYPE_FRIEND
                )
            }
            EventTracker.track(eventName = "photo_weixin_click", eventCategory = "photo")
        }
    }

    /**
     * 分享到微信朋友圈
     */
    private fun shareToWechatCircle(isVideo: Boolean) {
        // Uses the same arguments as shareToWechat except for SHARE_TYPE_CIRCLE and a different
        // tracking event name.
        activity?.let {
            if (isVideo) {
                ShareUtil.shareVideo(
                    it, ossInfo?.filePath ?: "",
                    ossInfo?.shareTitle ?: "我的课堂表现",
                    ossInfo?.shareImg ?: "",
                    ossInfo?.shareContent ?: "我的课堂表现，快来看看吧~",
                    ShareUtil.SHARE_TYPE_CIRCLE
                )
            } else {
                ShareUtil.shareImg(
                    it,
                    ossInfo?.filePath ?: "",
                    ossInfo?.filePath ?: "",
                    ossInfo?.shareTitle ?: "我的课堂表现",
                    ossInfo?.shareContent ?: "我的课堂表现，快来看看吧~",
                    ShareUtil.SHARE_TYPE_CIRCLE
                )
            }
            EventTracker.track(eventName = "photo_friend_click", eventCategory = "photo")
        }
    }

    /**
     * 下载文件
     */
    private fun downloadFile(fileUrl: String) {
        if (fileUrl.isEmpty()) {
            "地址错误，无法加载".showDefaultToast()
            return
        }
        // Each of the three listener callbacks calls hideLoadingDialog, which ends this loading
        // state.
        showLoadingDialog()
        // The suffix is computed again from the download URL, and it decides both the temp file
        // extension and which save routine runs.
        val suffix = getFileSuffix(fileUrl)
        val videoFlag = videoExtensions.contains(suffix)
        val cacheFilePath = CacheManager.tempFileDir
        // For example, a URL ending in ".mp4" gives "itiaowu_<current millis>.mp4" in the temp
        // directory.
        val cacheFileName = "itiaowu_" + System.currentTimeMillis() + suffix
        val okDownloadManager: OkDownloadManager = OkDownloadManager.getInstance()
        okDownloadManager.downloadSync(fileUrl, cacheFilePath, cacheFileName,
            listener = object : DownloadListener {
                override fun onComplete(file: File) {
                    hideLoadingDialog()
                    "下载成功".showDefaultToast()
                    // videoFlag was captured when the download started, so the callback does not
                    // depend on ossInfo.
                    if (videoFlag) {
                        onVideoDownloaded(file)
                    } else {
                        onImageDownloaded(file)
                    }
                }

                override fun onError(exception: Exception?, msg: String) {
                    hideLoadingDialog()
                    "下载失败".showDefaultToast()
                }

                override fun onCancel() {
                    hideLoadingDialog()
                    "下载取消".showDefaultToast()
                }
            })
    }

    private fun onImageDownloaded(file: File) {
        saveImageToAlbum(file)
    }

    private fun saveImageToAlbum(file: File) {
        // The scope is created here rather than tied to the fragment, so saving continues after
        // the fragment is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            // A failure is logged and reported to the user, and the temp file is then deleted.
            runCatching {
                val inputStream =
                    AppContext.instance.contentResolver.openInputStream(Uri.fromFile(file))
                // When the stream cannot be opened, nothing is written, the temp file is kept, and
                // no message is shown.
                if (inputStream != null) {
                    // The MIME type is always "image/jpeg", whatever the file's real suffix is.
                    SavePictureUtil.writeInputStreamToAlbum(
                        AppContext.instance, inputStream, file.name, "image/jpeg"
                    )
                    FileUtils.delete(file)
                }
            }.onFailure {
                logError(it, "ClassShowPager", "保存图片异常")
                FileUtils.delete(file)
                // The toast is shown on the main thread because this block runs on the IO
                // dispatcher.
                withContext(Dispatchers.Main) { "保存失败".showDefaultToast() }
            }
        }
    }

    private fun onVideoDownloaded(file: File) {
        saveVideoToAlbum(file)
    }

    private fun saveVideoToAlbum(file: File) {
        // Mirrors saveImageToAlbum, but uses SaveVideoUtil with a fixed "video/mp4" type; it
        // likewise deletes the temp file, logs the failure and shows a toast on error.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val inputStream =
                    AppContext.instance.contentResolver.openInputStream(Uri.fromFile(file))
                if (inputStream != null) {
                    SaveVideoUtil.writeInputStreamToAlbum(
                        AppContext.instance, inputStream, file.name, "video/mp4"
                    )
                    FileUtils.delete(file)
                }
            }.onFailure {
                logError(it, "ClassShowPager", "保存视频异常")
                FileUtils.delete(file)
                withContext(Dispatchers.Main) { "保存失败".showDefaultToast() }
            }
        }
    }

    /**
     * Returns the text from the last dot to the end, lowercased, so anything after the extension
     * stays part of it. For example, "a/b/clip.MP4" gives ".mp4". A URL containing
     * "?x-bce-process=" always yields ".jpg".
     */
    fun getFileSuffix(url: String): String {
        return try {
            val index = url.lastIndexOf(".")
            if (url.contains("?x-bce-process=")) {
                ".jpg"
            } else {
                // Without any dot, index is -1 and substring throws, so the catch returns an empty
                // suffix.
                url.substring(index)
            }
        } catch (e: Throwable) {
            logError(e, "OssUtil", "后缀获取异常")
            ""
        }.lowercase(Locale.ROOT)
    }

    companion object {
        /**
         * Bundle key that readOssInfoArgument looks up to get the OssInfo.
         */
        private const val ARG_OSS_INFO = "oss_info"
    }
}

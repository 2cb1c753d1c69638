/*
 * 打卡完成总结弹窗 shows one of two content panels, chosen by whether the session's organization id is
 * empty. An ActivityDetailInfo comes from the fragment arguments under "key_activity_detail" and
 * is read lazily once. When the id is empty, the dialog shows the customer QR code and a title. A
 * download link fetches the QR image into the temp cache directory, copies it into the album on an
 * IO coroutine, and then deletes the temp file. Both confirm buttons only dismiss the dialog.
 */
package com.valneria.itiaowu.ui.dialog

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import app.cache.CacheManager
import app.download.DownloadListener
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.user.UserSession
import com.blankj.utilcode.util.FileUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showLoadingDialog as showLoadingDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogPrincessFinishBinding
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.utils.SavePictureUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 打卡完成总结弹窗
 */
class PrincessFinishDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_princess_finish) {
    /**
     * Bound from requireView(), so it can only be read once the view exists, as it is in
     * onViewReady.
     */
    val binding: DialogPrincessFinishBinding by viewBinding { fragment ->
        DialogPrincessFinishBinding.bind(fragment.requireView())
    }

    /**
     * Read on first access only. It is null when there are no arguments or the key is missing, and
     * every use below falls back on that null.
     */
    private val activityDetail: ActivityDetailInfo? by lazy { readActivityDetail() }

    private fun readActivityDetail(): ActivityDetailInfo? {
        // API 33+ uses the typed getParcelable overload; older versions use the deprecated untyped
        // one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable("key_activity_detail", ActivityDetailInfo::class.java)
        else
            @Suppress("DEPRECATION") arguments?.getParcelable("key_activity_detail")
    }

    override fun onViewReady(root: View, savedInstanceState: Bundle?) {
        binding.tvConfirm.setSafeClickListener { dismissOnConfirm() }
        binding.tvConfirm2.setSafeClickListener { dismissOnConfirm2() }

        // A non-empty id shows clContent1 alone. An empty id ("") shows clContent2 with the QR
        // code, the title (falling back to "恭喜完成全部打卡" when dialogTitle is null or empty) and the
        // download link.
        val uid = UserSession.organizationId
        val hasUid = uid.isNotEmpty()

        if (hasUid) {
            binding.clContent1.visibility = View.VISIBLE
            binding.clContent2.visibility = View.GONE
        } else {
            binding.clContent1.visibility = View.GONE
            binding.clContent2.visibility = View.VISIBLE

            // 下划线强调
            binding.tvDownloadQrcode.paint.isUnderlineText = true

            // 加载客户二维码
            binding.ivQrcode.loadImage(activityDetail?.customerWeChat)

            // 标题
            binding.tvTemp2.text = activityDetail?.dialogTitle?.takeIf { it.isNotEmpty() } ?: "恭喜完成全部打卡"

            // 下载二维码
            binding.tvDownloadQrcode.setSafeClickListener { onDownloadClick() }
        }
    }

    private fun onDownloadClick() {
        // A null detail or a null customerWeChat becomes "", which saveQrCode rejects with a toast
        // before any download starts.
        val qrCodeUrl = activityDetail?.customerWeChat ?: ""
        saveQrCode(qrCodeUrl)
    }

    private fun saveQrCode(url: String) {
        if (url.isEmpty()) {
            showDefaultToast("地址错误，无法下载")
            return
        }
        // The loading dialog opened here is closed in whichever listener callback fires. The
        // millisecond timestamp gives each download a distinct name, of the form
        // itiaowu_<millis>.jpg.
        showLoadingDialog()
        val fileName = "itiaowu_${System.currentTimeMillis()}.jpg"
        OkDownloadManager.getInstance().downloadAsync(
            url,
            CacheManager.tempFileDir,
            fileName,
            listener = object : DownloadListener {
                override fun onComplete(file: File) {
                    hideLoadingDialog()
                    showDefaultToast("下载成功")
                    // Only the success path goes on to copy the file into the album.
                    onDownloaded(file)
                }

                override fun onError(e: Exception?, msg: String) {
                    hideLoadingDialog()
                    showDefaultToast("下载失败")
                }

                override fun onCancel() {
                    hideLoadingDialog()
                    showDefaultToast("下载取消")
                }
            })
    }

    private fun onDownloaded(file: File) {
        saveImageToAlbum(file)
    }

    fun saveImageToAlbum(file: File) {
        // The stream opening and the album write run off the main thread. Any exception is caught
        // by runCatching, and the failure toast is launched on the main dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val inputStream = AppContext.instance.contentResolver.openInputStream(Uri.fromFile(file))
                // If openInputStream returns null, nothing is written, no toast appears and the
                // temp file stays in place.
                inputStream?.let {
                    SavePictureUtil.writeInputStreamToAlbum(AppContext.instance, it, file.name, "image/jpeg")
                    // The temp file is removed only after writeInputStreamToAlbum returns without
                    // throwing.
                    FileUtils.delete(file)
                }
            }.onFailure {
                launch(Dispatchers.Main) { showDefaultToast("保存失败") }
            }
        }
    }


    /**
     * tvConfirm and tvConfirm2 each have their own handler, but both simply dismiss.
     */
    private fun dismissOnConfirm() {
        dismiss()
    }

    private fun dismissOnConfirm2() {
        dismiss()
    }
}

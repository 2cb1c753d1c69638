/*
 * Shows a non-cancelable progress dialog that downloads one URL into the temp cache directory and
 * hands the saved file to a callback. newInstance puts the URL and message into arguments, and
 * onViewReady checks the URL and starts the download. An IO coroutine runs the blocking download
 * and posts progress to the views on the main thread. A last main-thread step then delivers the
 * file or shows a failure toast, and closes the dialog.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.EncryptUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.getStringArgument as getStringArgumentOrDefault
import com.valneria.itiaowu.common.functions.getUrlFileExtension
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogFileDownloadBinding
import com.valneria.itiaowu.download.OkDownloadManager
import app.cache.CacheManager
import app.helpers.showDefaultToast
import app.download.DownloadListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDownloadDialog : BaseDialogFragment(
    R.layout.dialog_file_download) {
    private val binding by viewBinding(DialogFileDownloadBinding::bind)

    companion object {
        // Arguments are the only path for the URL and message, so build the dialog through this
        // factory rather than the bare constructor.
        fun newInstance(downloadUrl: String, content: String = "下载中..."): FileDownloadDialog {
            return FileDownloadDialog().apply {
                arguments = Bundle().apply {
                    putString("downloadUrl", downloadUrl)
                    putString("content", content)
                }
            }
        }
    }

    /**
     * Falls back to an empty string when the argument is absent, which onViewReady treats as an
     * invalid address.
     */
    private val downloadUrl: String by lazy { getStringArgumentOrDefault("downloadUrl", "") }
    private val content: String by lazy { getStringArgument("content") }
    /**
     * Held only in memory, so set it before the download finishes; it runs on the main thread just
     * before the dismiss.
     */
    private var onFileDownloaded: ((File) -> Unit)? = null

    fun setOnFileDownloadListener(listener: (File) -> Unit) {
        onFileDownloaded = listener
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps no longer close the dialog, so the close icon is the only
        // way to abort a running download.
        isCancelable = false
        // Returns before any view setup, so no download starts for an empty URL.
        if (downloadUrl.isEmpty()) {
            showDefaultToast("文件地址错误")
            dismiss()
            return
        }
        binding.tvContent.text = content
        // Cancels through the shared manager before dismissing, so the transfer is not left
        // running after the dialog is gone.
        binding.ivClose.setOnSafeClick {
            OkDownloadManager.getInstance().cancel()
            dismiss()
        }
        startDownload()
    }

    private fun startDownload() {
        binding.tvProgress.text = "0%"
        lifecycleScope.launch(Dispatchers.IO) {
            val extension = getUrlFileExtension(downloadUrl)
            // The file name is the MD5 hex of the URL plus its extension, so the same URL always
            // maps to the same file in the temp directory.
            val filename = "${EncryptUtils.encryptMD5ToString(downloadUrl)}.${extension}"
            val targetFile = OkDownloadManager.getInstance().downloadSync(
                downloadUrl,
                CacheManager.tempFileDir,
                filename,
                listener = object : DownloadListener {
                    override fun onProgress(progress: Float, total: Long, speed: String?) {
                        runOnMainThread {
                            // Treats progress as a fraction: 0.457 becomes 45 (truncated, not
                            // rounded).
                            val progressValue = (progress * 100).toInt()
                            binding.downloadProgressBar.setProgress(
                                progressValue,
                                false
                            )

                            binding.tvProgress.text = "${progressValue}%"
                        }
                    }
                }
            )


            // Switches back to the main thread because it touches views and may run the caller's
            // callback.
            withContext(Dispatchers.Main) {
                // A non-null result whose file does not exist on disk also counts as a failure.
                if (targetFile != null && targetFile.exists()) {
                    binding.downloadProgressBar.setProgress(100, false)
                    binding.tvProgress.text = "100%"
                    onFileDownloaded?.invoke(targetFile)
                } else {
                    showDefaultToast("下载文件失败")
                }
                // Runs on both the success and failure branches, so the dialog always closes once
                // the download call returns.
                dismiss()
            }
        }
    }

}

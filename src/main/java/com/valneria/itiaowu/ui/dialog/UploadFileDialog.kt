/*
 * Shows a non-cancelable dialog that uploads local files through OSSUtil and draws their progress,
 * percentage and a rough speed. The upload methods are suspend functions that first wait for the
 * view to be ready, then block on each upload. Progress callbacks go through postProgress, which
 * updates the views inside lifecycleScope. The fields maxProgress, uploadedBytes and lastSpeedTime
 * are shared between the upload methods and postProgress. At full progress the determinate bar is
 * swapped for the indeterminate one.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.vision.ProgressListener as UploadProgressListener
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.logError as reportError
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogUploadFileBinding
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.OSSUtil
import app.helpers.showDefaultToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import upload.UploadRecord
import java.io.File

class UploadFileDialog : BaseDialogFragment(R.layout.dialog_upload_file, fullWidth = true) {
    companion object {
        const val PROGRESS_EVENT = "upload_file_dialog_progress_event"

        fun newInstance(maxValue: Int): UploadFileDialog {
            val dialog = UploadFileDialog()
            val args = Bundle().apply {
                putInt("max_value", maxValue)
            }
            dialog.arguments = args
            return dialog
        }

        const val TIP_EVENT = "upload_file_dialog_tip_event"
    }

    /**
     * Read lazily from the "tip_msg" argument; when it is empty, the default tip text is shown
     * both on creation and at completion.
     */
    private val tipMessage by lazy { getStringArgument("tip_msg") }

    private val binding by viewBinding { fragment: Fragment ->
        DialogUploadFileBinding.bind(fragment.requireView())
    }

    /**
     * Total progress units: 100 per file, so the bar's maximum equals this value.
     */
    private var maxProgress = 100
    /**
     * Gate for the upload methods: they may only touch binding once this is true. onDestroyView
     * clears it again.
     */
    private var isViewReady = false
    /**
     * Byte count at the last speed sample, so the next sample can take the difference.
     */
    private var uploadedBytes: Long = 0
    private var lastSpeedTime = System.currentTimeMillis()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        isViewReady = true
        // Back press and outside taps cannot close the dialog while an upload runs.
        isCancelable = false
        binding.uploadProgressBar.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvProgress.visibility = View.VISIBLE
        binding.tvContent.text = tipMessage.ifEmpty { "上传期间请勿关闭应用程序" }
        binding.tvProgress.text = "0%"
        binding.tvNetSpeed.text = "上传中...0kb/s"
        binding.tvNetSpeed.visibility = View.VISIBLE
        binding.uploadProgressBar.setMaxValue(maxProgress)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewReady = false
    }

    /**
     * 上传多个文件，返回上传失败的文件数量，本接口会阻塞线程直至文件上传完毕
     */
    suspend fun uploadAll(uploadEntities: ArrayList<UploadRecord>): Int {
        //等待视图创建完成
        while (!isViewReady) {
            // Polls every 200 ms. If the view is never created, this loop never ends.
            delay(200)
        }
        // An empty list returns 0 failures without changing the bar.
        if (uploadEntities.isEmpty()) {
            return 0
        }
        var errorCount = 0
        //每个文件占100的进度
        maxProgress = uploadEntities.size * 100
        withContext(Dispatchers.Main) { binding.uploadProgressBar.setMaxValue(maxProgress) } // callers run on IO; the binding is read on the main thread
        // Files upload one after another, so the index tells how many files have already finished.
        for ((index, uploadEntity) in uploadEntities.withIndex()) {
            //每个文件重新计算网速
            uploadedBytes = 0
            val url = OSSUtil.instance.uploadResumableSync(
                uploadEntity.localPath,
                object : UploadProgressListener {
                    override fun onProgress(curSize: Long, totalSize: Long, percentage: Float) {
                        // Treats percentage as a fraction and offsets it by the finished files.
                        // With 3 files (max 300), file index 1 at 0.5 gives 150, which shows as
                        // 50%.
                        val allProgress = percentage * 100 + index * 100
                        ILogHelper.info(
                            "OssUtil",
                            "progress: ${(allProgress / maxProgress * 100).toInt()}"
                        )
                        postProgress(
                            allProgress.toInt(),
                            (allProgress / maxProgress * 100).toInt(),
                            curSize
                        )
                    }

                })
            // Counts the file as failed when the URL is null or empty. Only a non-empty URL is
            // stored on the record.
            if (url?.isEmpty() != false) {
                ++errorCount
            } else {
                uploadEntity.cloudPath.userUploadOssUrl = url
            }
        }

        return errorCount
    }

    /**
     * 上传文件，返回上传后的文件URL，本接口会阻塞线程直至文件上传完毕
     */
    suspend fun uploadFile(uploadEntity: File): String? {
        //等待视图创建完成
        while (!isViewReady) {
            delay(200)
        }
        // A single file uses 100 units, so the bar value and the shown percent are the same
        // number.
        maxProgress = 100
        withContext(Dispatchers.Main) { binding.uploadProgressBar.setMaxValue(100) }
        uploadedBytes = 0
        return OSSUtil.instance.uploadResumableSync(
            uploadEntity,
            object : UploadProgressListener {
                override fun onProgress(curSize: Long, totalSize: Long, percentage: Float) {
                    ILogHelper.info(
                        "OssUtil",
                        "curSize: $curSize, totalSize: $totalSize, percentage: $percentage"
                    )
                    val percent = (percentage * 100).toInt()
                    postProgress(percent, percent, curSize)
                }
            },
        )
    }

    private fun postProgress(curProgress: Int, percent: Int, netSpeedSize: Long) {
        // Runs on lifecycleScope. Any exception thrown while updating the views is passed to
        // showUploadError.
        lifecycleScope.launch(
            createExceptionHandler(::showUploadError)
        ) {
            // Values above the maximum leave the bar unchanged. A value exactly at the maximum
            // passes both this check and the finish check below.
            if (curProgress <= maxProgress) {
                binding.uploadProgressBar.setProgress(
                    curProgress,
                    true
                )
                binding.tvProgress.text = "$percent%"
                //每隔1秒刷新一次网速
                if (System.currentTimeMillis() - lastSpeedTime > 1000) {
                    // Bytes sent since the last sample, divided by 1000. For example, 600000 after
                    // 100000 shows 500kb/s. A negative result, such as after the per-file reset,
                    // is shown as 0.
                    val curSpeed = (netSpeedSize - uploadedBytes) / 1000
                    binding.tvNetSpeed.text = "上传中..." + (if (curSpeed <= 0) 0L else curSpeed) + "kb/s"
                    lastSpeedTime = System.currentTimeMillis()
                    uploadedBytes = netSpeedSize
                }
            }
            // Completion: the speed baseline is reset and the indeterminate spinner replaces the
            // determinate bar and the text.
            if (curProgress >= maxProgress) {
                uploadedBytes = 0
                binding.uploadProgressBar.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
                binding.tvProgress.visibility = View.GONE
                binding.tvNetSpeed.visibility = View.GONE
                binding.tvContent.text = tipMessage.ifEmpty { "上传期间请勿关闭应用程序" }
            }
        }
    }

    /** The upload gave no URL: the dialog closes and says so. */
    fun notifyUploadFailed() {
        dismiss()
        showDefaultToast("上传失败，请重试")
    }

    /**
     * Only logs the error. The dialog stays open.
     */
    private fun showUploadError(err: Throwable) {
        reportError(err, "上传文件进度报错")
    }
}

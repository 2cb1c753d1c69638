/*
 * Wraps the okdownload library in one shared manager that builds single-connection download tasks
 * and reports their progress and outcome to the app's own DownloadListener. The private
 * constructor and SingletonHolder make getInstance return one instance. Its init points
 * OkDownloadProvider at the app context and limits the library's dispatcher to one running task.
 * Every start method builds its task with the same builder settings. It then either hands the task
 * to a caller's okdownload listener, or wires lambdas that store the total length, scale progress
 * to 0..1 and map the end cause onto onComplete, onCancel or onError. The async, sync and silent
 * paths record their task in currentTask so cancel() can stop it.
 */
package com.valneria.itiaowu.download

import android.text.TextUtils
import com.liulishuo.okdownload.OkDownloadProvider
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.logError as recordException
import com.valneria.itiaowu.utils.ILog
import java.io.File
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import com.liulishuo.okdownload.kotlin.execute4WithSpeed
import app.download.DownloadListener
import com.liulishuo.okdownload.DownloadListener as DownloadTaskListener
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher

class OkDownloadManager private constructor() {

    private val logTag = "OkDownloadTag"
    /**
     * Holds the task most recently started by downloadAsync, downloadSync or
     * downloadAsyncSilently; startDownload never sets it. A new start overwrites it without
     * cancelling the earlier task, and the COMPLETED and CANCELED handlers clear it only while it
     * still points to their own task.
     */
    private var currentTask: DownloadTask? = null

    companion object {
        /**
         * The first call creates the instance through SingletonHolder and so runs init; later
         * calls get the same object.
         */
        fun getInstance() = SingletonHolder.manager
    }

    init {
        // 使用应用上下文初始化OkDownloadProvider
        OkDownloadProvider.context = AppContext.instance
        // This dispatcher limit applies to okdownload as a whole, so every enqueued task in the
        // process runs one at a time while the rest wait, including tasks from startDownload.
        DownloadDispatcher.setMaxParallelRunningCount(1)
    }

    /**
     * Stops only the task in currentTask and forgets it; with nothing recorded the call does
     * nothing. The library's later CANCELED callback then finds currentTask already null, so its
     * identity check leaves it alone.
     */
    fun cancel() {
        currentTask?.let { task ->
            task.cancel()
            currentTask = null
        }
    }


    /**
     * @param [dirPath] 保存文件的目录
     * @param [fileName] 为空时不指定文件名
     * @param [priority] 默认为3
     */
    fun startDownload(
        url: String,
        dirPath: String,
        fileName: String? = "",
        priority: Int? = 3,
        callBackPort: Long? = 0L,
        listener: DownloadTaskListener
    ): DownloadTask {
        Util.setLogger(null)
        // A null priority or callBackPort falls back to 3 or 0.
        val task = DownloadTask.Builder(url, File(dirPath)).setMinIntervalMillisCallbackProcess(500).setAutoCallbackToUIThread(true).setPassIfAlreadyCompleted(false).setConnectionCount(1).setPriority(priority ?: 3)
        // TextUtils.isEmpty is true for both null and "", so either lets the server response pick
        // the file name; otherwise the given name is forced.
        if (!TextUtils.isEmpty(fileName)){
            task.setFilenameFromResponse(false)
            task.setFilename(fileName)
        }else{
            task.setFilenameFromResponse(true)
        }
        val myTask = task.build()
        // The caller's okdownload listener gets every callback directly, and the returned task is
        // the only handle for cancelling it, because currentTask is left untouched.
        myTask.enqueue(listener)
        return myTask
    }

    /**
     * @param [dirPath] 保存文件的目录
     * @param [fileName] 为空时不指定文件名
     * @param [priority] 默认为3
     */
    fun downloadAsync(
        url: String,
        dirPath: String,
        fileName: String? = "",
        priority: Int? = 3,
        callBackPort: Long? = 0L,
        writeLog: Boolean = true,
        listener: DownloadListener? = null
    ): DownloadTask {
        Util.setLogger(null)
        val task = DownloadTask.Builder(url, File(dirPath)).setMinIntervalMillisCallbackProcess(500).setAutoCallbackToUIThread(true).setPassIfAlreadyCompleted(false).setConnectionCount(1).setPriority(priority ?: 3)
        if (!TextUtils.isEmpty(fileName)){
            task.setFilenameFromResponse(false)
            task.setFilename(fileName)
        }else{
            task.setFilenameFromResponse(true)
        }
        val myTask = task.build()
        currentTask = myTask
        // Shared by the lambdas: the one that receives the download info writes the total length
        // and the progress lambda reads it, so the value stays 0 until info arrives.
        var totlaeLength = 0L
        // enqueue4WithSpeed returns at once and the lambdas run later; the null slots are
        // callbacks this code ignores.
        myTask.enqueue4WithSpeed(null, null, null, { _, info, resumable, blockInfo ->
            val totalLength = info.totalLength
            totlaeLength = totalLength
            listener?.onSize(totalLength)
        }, null, { _, currentOffset, taskSpeed ->
            val totalLength: Long = totlaeLength
            // For example, 250 bytes of 1000 gives 0.25. An offset above the total is clamped to
            // 1, and a positive offset over a total of 0 gives Infinity, which also becomes 1.
            var progress = currentOffset * 1f / totalLength
            if (progress < 0) {
                progress = 0f
            } else if (progress > 1) {
                progress = 1f
            }
            listener?.onProgress(progress, totalLength, taskSpeed.speed())
        }, null) { dlTask, cause, realCause, taskSpeed ->
            when (cause) {
                EndCause.COMPLETED -> {
                    // Cleared, if still this task, before the listener runs, so a cancel() from inside
                    // the callback stops only a task started since.
                    if (currentTask == myTask) currentTask = null
                    if (writeLog)
                        ILog.v(logTag, "下载成功，文件大小：${totlaeLength}")
                    // A finished task with no file reports onError with a null throwable instead
                    // of onComplete.
                    myTask.file?.let { listener?.onComplete(it) } ?: listener?.onError(null, "下载文件错误")
                }
                EndCause.CANCELED -> {
                    // Same identity check as the COMPLETED branch, so a newer task recorded
                    // meanwhile stays cancellable.
                    if (currentTask == myTask) currentTask = null
                    if (writeLog)
                        ILog.v(logTag, "取消下载")
                    listener?.onCancel()
                }
                else -> {
                    if (writeLog)
                        // recordException runs inside the log text, so it is reached only when
                        // writeLog is true; apply hands back the same throwable, so its text goes
                        // into the message.
                        ILog.e(logTag, "下载异常：${realCause?.apply { recordException(this) }}")
                    // With a real cause, the listener gets the throwable and its message. Without
                    // one, it gets the EndCause name, such as FILE_BUSY or SAME_TASK_BUSY.
                    realCause?.let { listener?.onError(it, it.message ?: "下载异常") } ?: listener?.onError(null, cause.name)
                }
            }
        }
        return myTask
    }

    /**
     * Runs the same setup and callbacks as downloadAsync but through execute4WithSpeed, which
     * blocks the calling thread until the task ends, and then returns the task's file.
     */
    fun downloadSync(
        url: String,
        dirPath: String,
        fileName: String? = "",
        priority: Int? = 3,
        callBackPort: Long? = 0L,
        writeLog: Boolean = true,
        listener: DownloadListener? = null
    ): File? {
        // Callers download several files into one folder at once; okdownload makes a missing folder for each and fails the one that loses.
        File(dirPath).mkdirs()
        Util.setLogger(null)
        val task = DownloadTask.Builder(url, File(dirPath)).setMinIntervalMillisCallbackProcess(500).setAutoCallbackToUIThread(true).setPassIfAlreadyCompleted(false).setConnectionCount(1).setPriority(priority ?: 3)
        if (!TextUtils.isEmpty(fileName)){
            task.setFilenameFromResponse(false)
            task.setFilename(fileName)
        }else{
            task.setFilenameFromResponse(true)
        }
        val myTask = task.build()
        currentTask = myTask
        var totlaeLength = 0L

        myTask.execute4WithSpeed(null, null, null, { t, info, resumable, blockInfo ->
            val totalLength = info.totalLength
            totlaeLength = totalLength
            listener?.onSize(totalLength)
        }, null, { t, currentOffset, taskSpeed ->
            val totalLength: Long = totlaeLength
            var progress = currentOffset * 1f / totalLength
            if (progress < 0) {
                progress = 0f
            } else if (progress > 1) {
                progress = 1f
            }
            listener?.onProgress(progress, totalLength, taskSpeed.speed())
        }, null) { dlTask, cause, realCause, taskSpeed ->
            when (cause) {
                EndCause.COMPLETED -> {
                    if (currentTask == myTask) currentTask = null
                    if (writeLog)
                        ILog.v(logTag, "下载成功，文件大小：${totlaeLength}")
                    myTask.file?.let { listener?.onComplete(it) } ?: listener?.onError(null, "下载文件错误")
                }
                EndCause.CANCELED -> {
                    if (currentTask == myTask) currentTask = null
                    if (writeLog)
                        ILog.v(logTag, "取消下载")
                    listener?.onCancel()
                }
                else -> {
                    if (writeLog)
                        ILog.e(logTag, "下载异常：${realCause?.apply { recordException(this) }}")
                    realCause?.let { listener?.onError(it, it.message ?: "下载异常") } ?: listener?.onError(null, cause.name)
                }
            }
        }
        // With a fixed fileName the path is known from the start, so a non-null result does not by
        // itself mean success; the listener's outcome does.
        return myTask.file
    }

    /**
     * Follows downloadAsync step for step: same builder settings, same currentTask bookkeeping,
     * same callbacks and the same returned task.
     */
    fun downloadAsyncSilently(
        url: String,
        dirPath: String,
        fileName: String? = "",
        priority: Int? = 3,
        callBackPort: Long? = 0L,
        writeLog: Boolean = true,
        listener: DownloadListener? = null
    ): DownloadTask {
        Util.setLogger(null)
        val task = DownloadTask.Builder(url, File(dirPath)).setMinIntervalMillisCallbackProcess(500).setAutoCallbackToUIThread(true).setPassIfAlreadyCompleted(false).setConnectionCount(1).setPriority(priority ?: 3)
        if (!TextUtils.isEmpty(fileName)){
            task.setFilenameFromResponse(false)
            task.setFilename(fileName)
        }else{
            task.setFilenameFromResponse(true)
        }
        val myTask = task.build()
        currentTask = myTask
        var totlaeLength = 0L
        myTask.enqueue4WithSpeed(null, null, null, { t, info, resumable, blockInfo ->
            val totalLength = info.totalLength

            totlaeLength = totalLength
            listener?.onSize(totalLength)
        }, null, { t, currentOffset, taskSpeed ->
            val totalLength: Long = totlaeLength
            var progress = currentOffset * 1f / totalLength
            if (progress < 0) {
                progress = 0f
            } else if (progress > 1) {
                progress = 1f
            }
            listener?.onProgress(progress, totalLength, taskSpeed.speed())
        }, null) { dlTask, cause, realCause, taskSpeed ->
            when (cause) {
                EndCause.COMPLETED -> {
                    if (currentTask == myTask) currentTask = null
                    if (writeLog)
                        ILog.v(logTag, "下载成功，文件大小：${totlaeLength}")
                    myTask.file?.let { listener?.onComplete(it) } ?: listener?.onError(null, "下载文件错误")
                }
                EndCause.CANCELED -> {
                    if (currentTask == myTask) currentTask = null
                    if (writeLog)
                        ILog.v(logTag, "取消下载")
                    listener?.onCancel()
                }
                else -> {
                    if (writeLog)
                        ILog.e(logTag, "下载异常：${realCause?.apply { recordException(this) }}")
                    realCause?.let { listener?.onError(it, it.message ?: "下载异常") } ?: listener?.onError(null, cause.name)
                }
            }
        }
        return myTask
    }

    private object SingletonHolder {
        /**
         * The JVM initialises this object once, on first access through getInstance, so init's
         * library setup runs a single time.
         */
        val manager = OkDownloadManager()
    }

}

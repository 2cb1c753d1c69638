/*
 * Checks free external storage against a byte threshold and, when it is short, shows a confirm
 * dialog on the top activity before running a caller's callback. checkAndShowDialog asks
 * checkAvailable first, so the callback runs either at once, after the dialog's confirm button is
 * pressed, or directly when there is no top activity. The other helpers read SDCardUtils sizes and
 * return an empty string or -1 when the read throws.
 */
package com.valneria.itiaowu.utils

import app.dialog.ConfirmDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SDCardUtils

class StorageSizeUtil {
    companion object {
        /**
           * @Description: 检查存储空间大小是否可用，不足时弹窗提示，关闭弹窗后执行回调
         *  @param size: 需要的最小可用空间
           */
        fun checkAndShowDialog(size: Long = 300 * 1024 * 1024, callback: () -> Unit) {
            val isAvailable = checkAvailable(size)
            if (isAvailable) {
                callback.invoke()
                return
            }
            // With no top activity there is nothing to host the dialog, so the elvis branch runs
            // the callback without any prompt.
            ActivityUtils.getTopActivity()?.let {
                ConfirmDialog.Builder(it)
                    .setTitle("温馨提示")
                    .hideCancelButton()
                    .setContent("手机可用存储大小不足${ConvertUtils.byte2FitMemorySize(size, 0)}，可能影响作业、考级练习、趣味练习等功能的正常使用。" +
                            "\n\n当前可用：${getAvailableSize()},总大小：${getTotalSize()}")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setConfirmButton("我知道了") {
                        // The dialog has no cancel button and ignores back presses and outside
                        // touches, so this button is the only way the flow continues.
                        callback.invoke()
                    }
                    .build().show()
            } ?: callback.invoke()
        }

        /**
         * 检查存储空间敞亮是否足够，默认300M
         */
        fun checkAvailable(size: Long = 300 * 1024 * 1024): Boolean {
            // Starting at true means any exception while reading storage counts as enough space,
            // and the caller proceeds.
            var isAvailable = true
            runCatching {
                //检测剩余存储空间大小
                val availableSize = SDCardUtils.getExternalAvailableSize()
                // For example, 200 MB free against the 300 MB default gives false.
                if (availableSize < size) {
                    isAvailable = false
                }
            }
            return isAvailable
        }

        /**
         * 存储空间大小转换为自适应的字符串
         */
        fun getAvailableSize(): String {
            // On failure the empty string leaves a blank in the dialog text rather than aborting
            // it.
            return try {
                ConvertUtils.byte2FitMemorySize(SDCardUtils.getExternalAvailableSize(), 0)
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * 存储空间大小转换为自适应的字符串
         */
        fun getTotalSize(): String {
            return try {
                ConvertUtils.byte2FitMemorySize(SDCardUtils.getExternalTotalSize(), 0)
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * Returns -1 on failure, which callers must tell apart from a real byte count.
         */
        fun getAvailableSizeLong(): Long {
            return try {
                SDCardUtils.getExternalAvailableSize()
            } catch (e: Throwable) {
                -1L
            }
        }

        fun getTotalSizeLong(): Long {
            return try {
                SDCardUtils.getExternalTotalSize()
            } catch (e: Throwable) {
                -1L
            }
        }
    }
}

/*
 * Puts the QR bitmap into the activity's image view, or shows a toast when the bitmap is null.
 */
package com.valneria.itiaowu.ui.dance

import android.graphics.Bitmap
import android.view.View
import app.helpers.showDefaultToast
import app.user.UserSession

class ShowQrCode(
    private val qrBitmap: Bitmap?,
    private val activity: DrainageClassActivity,
) {
    suspend operator fun invoke() {
        if (qrBitmap == null) {
            showDefaultToast("二维码生成失败")
        }else {
            activity.createBinding().qrCodeImage.setImageBitmap(qrBitmap)
        }
        // This visibility depends only on the session flag, so the container can appear even after
        // a null bitmap.
        activity.createBinding().llQrCode.visibility = if (UserSession.show_processing_qr_code) View.VISIBLE else View.GONE
    }
}

/*
 * Shows the same toast that ShowQrCode uses for a null bitmap.
 */
package com.valneria.itiaowu.ui.dance

import app.helpers.showDefaultToast

class ShowQrCodeError() {
    suspend operator fun invoke() {
        showDefaultToast("二维码生成失败")
    }
}

/*
 * Draws a QR code for a string onto a new bitmap of the requested size, painting each dark module
 * as a filled circle or square in the given colours. ZXing supplies the module matrix, and this
 * code does all the scaling itself; any failure is logged and gives null.
 */
package com.valneria.itiaowu.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.valneria.itiaowu.common.functions.logError
import kotlin.math.min

class QRCodeUtil {
    companion object {
        fun generateQRCode(
            content: String,
            width: Int,
            height: Int,
            foregroundColor: Int = Color.BLACK,
            backgroundColor: Int = Color.WHITE,
            rounded: Boolean = true,
            margin: Int = 1,
        ): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val hints = HashMap<EncodeHintType, Any>()
                hints[EncodeHintType.MARGIN] = margin

                // Asking for a 0×0 size makes ZXing return its smallest matrix, with one cell per
                // module plus the margin, so each cell can be scaled here; a 21-module code with
                // margin 1 gives a matrix 23 cells wide.
                val bitMatrix = QRCodeWriter().encode(
                    content, BarcodeFormat.QR_CODE, 0, 0, hints
                )
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(backgroundColor)

                val bmpW = bitMatrix.width
                val bmpH = bitMatrix.height
                // The scale is fractional and set per axis, so a non-square bitmap stretches the
                // code; for example, 230 px over 23 cells gives 10 px per cell.
                val ratePx_w = width.toFloat() / bmpW.toFloat()
                val ratePx_h = height.toFloat() / bmpH.toFloat()

                val paint = Paint()
                paint.color = foregroundColor
                paint.style = Paint.Style.FILL
                paint.isAntiAlias = rounded

                for (y in 0 until bmpH) {
                    for (x in 0 until bmpW) {
                        if (bitMatrix[x, y]) {
                            val left = x * ratePx_w
                            val top = y * ratePx_h
                            val right = left + ratePx_w
                            val bottom = top + ratePx_h

                            // The radius is 45% of the smaller cell side (4.5 px for a 10 px
                            // cell), which leaves a small gap between neighbouring dots;
                            // anti-aliasing is on only in this mode.
                            if (rounded) {
                                canvas.drawCircle(
                                    (left + right) / 2,
                                    (top + bottom) / 2,
                                    min(ratePx_w, ratePx_h) * 0.45f,
                                    paint
                                )
                            } else {
                                canvas.drawRect(left, top, right, bottom, paint)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A bitmap created before the failure is dropped, so callers get either a finished
                // drawing or null; an invalid size, such as a width of zero, makes createBitmap
                // throw and ends up here.
                bitmap = null
                logError(e)
            }
            return bitmap
        }
    }
}

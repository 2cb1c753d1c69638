// Stand-in for the camera-scan ML Kit barcode analyzer (its artifact is not served here): decodes frames and bitmaps with the served ML Kit barcode scanner.
package com.king.mlkit.vision.barcode.analyze

import android.graphics.Bitmap
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.FrameMetadata
import com.king.camera.scan.analyze.Analyzer

/** formats: ML Kit barcode formats, 0 for all. */
class BarcodeScanningAnalyzer(formats: Int) : Analyzer<List<Barcode>> {
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(if (formats == 0) Barcode.FORMAT_ALL_FORMATS else formats).build()
    )

    fun analyze(bitmap: Bitmap, listener: Analyzer.OnAnalyzeListener<List<Barcode>>) =
        scan(InputImage.fromBitmap(bitmap, 0), FrameMetadata(bitmap.width, bitmap.height, 0), listener) {}

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy, listener: Analyzer.OnAnalyzeListener<List<Barcode>>) {
        val image = imageProxy.image ?: return imageProxy.close()
        val rotation = imageProxy.imageInfo.rotationDegrees
        scan(InputImage.fromMediaImage(image, rotation), FrameMetadata(imageProxy.width, imageProxy.height, rotation), listener) { imageProxy.close() }
    }

    private fun scan(image: InputImage, meta: FrameMetadata, listener: Analyzer.OnAnalyzeListener<List<Barcode>>, done: () -> Unit) {
        scanner.process(image)
            .addOnSuccessListener { if (it.isEmpty()) listener.onFailure(null) else listener.onSuccess(AnalyzeResult(ByteArray(0), 0, meta, it)) }
            .addOnFailureListener { listener.onFailure(it) }
            .addOnCompleteListener { done() }
    }
}

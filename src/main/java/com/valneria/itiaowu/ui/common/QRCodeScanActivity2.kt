/*
 * Runs a full-screen camera barcode scanner that returns the chosen barcode's display value to the
 * caller as an activity result. Camera frames and images picked from the album both go through the
 * same lazily created analyzer and land in onScanResultCallback. That callback freezes analysis,
 * shows a snapshot of the preview and marks each barcode's centre on the viewfinder. A single
 * barcode is returned at once; with several, a tap on a marked point picks one. Back first clears
 * a shown result and resumes scanning, and only closes the screen when no points are shown.
 */
package com.valneria.itiaowu.ui.common

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ImageUtils
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.util.PointUtils
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackPressedListener
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityQrCodeScan2Binding
import com.valneria.itiaowu.utils.MediaSelectUtil

class QRCodeScanActivity2 : BaseActivity<ActivityQrCodeScan2Binding>(),
    CameraScan.OnScanResultCallback<List<Barcode>> {

    /**
     * Assigned in initView; handleBack, the result callback and the lifecycle overrides all use
     * it, so they rely on initView having run first.
     */
    private lateinit var cameraScan: CameraScan<List<Barcode>>

    /**
     * createBinding is called for every view access, so the lazy makes each call return the same
     * inflated binding instead of inflating a new layout.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityQrCodeScan2Binding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityQrCodeScan2Binding = bindingLazy.value

    /**
     * One analyzer instance serves both the live camera and album images.
     */
    private val decoderLazy = lazy { createDecoder() }

    override fun initView() {
        // 顶部状态栏配置
        setFullScreen()
        createBinding().spaceStatusBar.layoutParams.width = getStatusBarHeight()

        setBackPressedListener {
            handleBack()
        }

        // 取消按钮点击事件
        createBinding().ivBack.setClickListener {
            handleBack()
        }

        // 228dp 转换为像素
        createBinding().viewfinderView.setLaserBitmapWidth(228 * getCurrentResources().displayMetrics.density + 0.5f)

        // 预览绑定
        cameraScan = BaseCameraScan<List<Barcode>>(this, createBinding().previewView).apply {
            setPlayBeep(true)
            setVibrate(false)
            setAnalyzer(decoder)
            setOnScanResultCallback(this@QRCodeScanActivity2)
        }

        // 相册按钮点击
        createBinding().llAlbum.setClickListener {
            openAlbum()
        }
    }

    private fun openAlbum() {
        // Only the first selected item is decoded; a null or empty selection does nothing.
        MediaSelectUtil.selectMedia(this) { result ->
            if (!result.isNullOrEmpty()) {
                val bm = ImageUtils.getBitmap(result[0])
                if (bm != null) {
                    decoder.analyze(bm, object : Analyzer.OnAnalyzeListener<List<Barcode>> {
                        override fun onSuccess(result: AnalyzeResult<List<Barcode>>) {
                            // Album results go through the same callback as camera frames, so they
                            // are shown and returned the same way.
                            this@QRCodeScanActivity2.onScanResultCallback(result)
                        }

                        override fun onFailure(e: java.lang.Exception?) {
                            e?.logError()
                            showDefaultToast("识别失败")
                        }
                    })
                } else {
                    showDefaultToast("选择图片失败")
                }
            }
        }
    }

    private fun handleBack() {
        // Points are showing only after a result arrived, which paused analysis; back clears the
        // snapshot and restarts analysis instead of closing.
        if (createBinding().viewfinderView.isShowPoints) {
            createBinding().ivResult.setImageResource(0)
            createBinding().viewfinderView.showScanner()
            cameraScan.setAnalyzeImage(true)
        } else {
            finish()
        }
    }

    val decoder
        get() = decoderLazy.value

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // 1. 停止扫描
        cameraScan.setAnalyzeImage(false)

        // 2. 展示扫描时的预览截图
        createBinding().ivResult.setImageBitmap(createBinding().previewView.getBitmap())

        // 3. showPoints
        val barCodeList = result.result
        val pointList: MutableList<Point> = ArrayList()
        // Barcode boxes are in analyzed-image coordinates; PointUtils.transform maps each centre
        // into viewfinder pixels.
        val plusWidth = result.imageWidth
        val plusHeight = result.imageHeight
        for (barcode in barCodeList) {
            val rect = barcode.boundingBox
            // Barcodes without a bounding box get no marker.
            if (null != rect) {
                val point = PointUtils.transform(
                    rect.centerX(),
                    rect.centerY(),
                    plusWidth,
                    plusHeight,
                    createBinding().viewfinderView.width,
                    createBinding().viewfinderView.height
                )
                pointList.add(point)
            }
        }
        // The viewfinder passes the index of the tapped point.
        createBinding().viewfinderView.setOnItemClickListener {
            returnBarcodeResult(barCodeList, it)
        }
        createBinding().viewfinderView.showResultPoints(pointList)

        // With exactly one barcode the result returns without waiting for a tap; otherwise the
        // screen stays on the marked snapshot.
        if (barCodeList.size == 1) {
            val intent = Intent()
            intent.putExtra(CameraScan.SCAN_RESULT, barCodeList[0].displayValue)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Sends the display value at index under CameraScan.SCAN_RESULT and closes, like the
     * single-barcode case.
     */
    private fun returnBarcodeResult(barCodeList: List<Barcode>, index: Int) {
        val intent = Intent()
        intent.putExtra(CameraScan.SCAN_RESULT, barCodeList[index].displayValue)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        cameraScan.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while in the background; onResume starts it again.
        cameraScan.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        cameraScan.startCamera()
    }

    fun isSwipeBackEnabled(): Boolean {
        return true
    }

    companion object {

        private fun createDecoder(): BarcodeScanningAnalyzer =
            BarcodeScanningAnalyzer(
                0
            )
    }
}

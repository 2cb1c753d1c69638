/*
 * Scans barcodes from the camera preview and returns the chosen code's display value to the caller
 * through setResult under CameraScan.SCAN_RESULT. initView wires the analyzer and the result
 * callback, and the camera runs between onResume and onPause before being released in onDestroy.
 * When a scan arrives, analysis stops, the frame is frozen and each barcode's center is marked on
 * the viewfinder. A single barcode is returned at once; otherwise the user taps a mark, while back
 * either resumes scanning or closes the screen.
 */
package com.valneria.itiaowu.ui.common

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.camera.scan.util.PointUtils
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.checkPermissionAndRun as requestCameraPermission
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivityQrCodeScanBinding

class QRCodeScanActivity : BaseActivity<ActivityQrCodeScanBinding>(), CameraScan.OnScanResultCallback<List<Barcode>> {
    /**
     * Assigned in initView, and the lifecycle overrides below assume that assignment has already
     * happened.
     */
    private lateinit var cameraScan: CameraScan<List<Barcode>>

    private val binding by lazy { ActivityQrCodeScanBinding.inflate(layoutInflater) }
    override fun createBinding(): ActivityQrCodeScanBinding = binding

    override fun isFullScreen(): Boolean =true

    private val viewfinderOptions: BarcodeScanningAnalyzer by lazy {
        BarcodeScanningAnalyzer(0)
    }

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        requestCameraPermission(
        ) {
            resetScanOrExit()
        }
        binding.ivBack.setSafeClickListener {
            resetScanOrExit()
        }
        // Multiplies 328 dp by the display density and adds 0.5 for rounding, so at density 3.0
        // this is 984.5 px.
        binding.viewfinderView.setLaserBitmapWidth(328f * getCurrentResources().displayMetrics.density + 0.5f)
        cameraScan = BaseCameraScan(this, binding.previewView)
        cameraScan.setPlayBeep(true)
        cameraScan.setVibrate(false)
        cameraScan.setAnalyzer(viewfinderOptions)
        cameraScan.setOnScanResultCallback(this@QRCodeScanActivity)
    }

    /**
     * Undoes a shown result by clearing the frozen frame, restoring the scanner and re-enabling
     * analysis. When no result points are shown, it finishes without setting a result.
     */
    private fun resetScanOrExit(){
        if (binding.viewfinderView.isShowPoints()){
            binding.ivResult.setImageResource(0)
            binding.viewfinderView.showScanner()
            cameraScan.setAnalyzeImage(true)
        }else{
            finish()
        }
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        //停止分析
        cameraScan.setAnalyzeImage(false)
        binding.ivResult.setImageBitmap(binding.previewView.bitmap)

        val resultList = result.result
        val points = ArrayList<Point>()
        val imageWidth = result.imageWidth
        val imageHeight = result.imageHeight
        for (barcode in resultList) {
            // A barcode without a bounding box gets no mark on the viewfinder.
            barcode.boundingBox?.run {
                val point = PointUtils.transform(
                    centerX(),
                    centerY(),
                    imageWidth,
                    imageHeight,
                    binding.viewfinderView.width,
                    binding.viewfinderView.height
                )
                points.add(point)
            }
        }
        // The tapped position indexes resultList, so that barcode's display value is returned.
        binding.viewfinderView.setOnItemClickListener { position ->
            val intent = Intent()
            intent.putExtra(CameraScan.SCAN_RESULT, resultList[position].displayValue)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.viewfinderView.showResultPoints(points)
        // With several barcodes, the screen stays open until the user taps one of the marks.
        if (resultList.size == 1) {
            val intent = Intent()
            intent.putExtra(CameraScan.SCAN_RESULT, resultList[0].displayValue)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        cameraScan.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        cameraScan.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        cameraScan.startCamera()
    }
}

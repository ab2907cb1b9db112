/*
 * Scans CODE_128 barcodes with the camera and returns the decoded text to the calling activity in
 * the "result" extra. onCreate builds the scanner view. onResume registers this activity as the
 * result handler and starts the camera, and onPause stops it, so the camera runs only while the
 * activity is in the foreground.
 */
package com.fenlazo.presentation.smartCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanBarcodeActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private var scannerView: ZXingScannerView? = null

    /**
     * A null result is ignored and the scanner stays open; otherwise the activity finishes with
     * RESULT_OK.
     */
    override fun handleResult(result: Result?) {
        result?.let {
            setResult(Activity.RESULT_OK, Intent().putExtra("result", it.text))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        scannerView = ZXingScannerView(baseContext).apply {
            setAspectTolerance(0.2f)
            setFormats(listOf(BarcodeFormat.CODE_128))
            setAutoFocus(true)
        }

        setContentView(scannerView)
    }

    override fun onResume() {
        super.onResume()
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView?.stopCamera()
    }

}

/*
 * Shows the capture flow end to end. It builds settings with two symbologies, creates a capture on
 * a new context and adds a listener that keeps the last session. It then feeds one frame through
 * recognize() and prints the session's barcodes. Both barcodes use enabled symbologies, so both
 * count as newly recognized in that frame. Nothing is asserted; the printed lines are the result.
 */
package com.belritra.datacapture.barcode.spark

import android.os.Looper.getMainLooper
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.spark.capture.SparkCapture
import com.belritra.datacapture.barcode.spark.capture.SparkCaptureListener
import com.belritra.datacapture.barcode.spark.capture.SparkCaptureSession
import com.belritra.datacapture.barcode.spark.capture.SparkCaptureSettings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.engine.ShadowNativeSparkCapture.Barcode
import com.belritra.datacapture.engine.ShadowNativeSparkCapture.recognize
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Scans two barcodes with the engine stand-in; run it with -Dtest=SparkCaptureExample. */
@RunWith(RobolectricTestRunner::class)
class SparkCaptureExample {

    @Test
    fun scanTwoBarcodes() {
        val settings = SparkCaptureSettings()
        settings.enableSymbologies(setOf(Symbology.QR, Symbology.EAN13_UPCA))
        val capture = SparkCapture.forDataCaptureContext(DataCaptureContext(), settings)
        var lastSession: SparkCaptureSession? = null
        capture.addListener(object : SparkCaptureListener {
            override fun onBarcodeScanned(sparkCapture: SparkCapture, session: SparkCaptureSession, data: FrameData) {
                println("onBarcodeScanned: frame ${session.frameSequenceId}, ${session.newlyRecognizedBarcodes.size} new barcodes")
                lastSession = session
            }
        })
        // Drains the main looper's queue before feeding the frame, as the tests do after creating
        // a capture.
        shadowOf(getMainLooper()).idle()
        recognize(capture._impl(), Barcode(Symbology.QR, "https://example.org"), Barcode(Symbology.EAN13_UPCA, "4006381333931"))
        // Read after recognize() has returned; lastSession stays null if no scan callback came,
        // and then nothing prints.
        lastSession?.newlyRecognizedBarcodes?.forEach { println("${it.symbology}: ${it.data}") }
    }
}

/*
 * Public session whose every member delegates to a SparkCaptureSessionProxyAdapter; the factory
 * passed in is called at most once, from the lazy adapter, and that adapter then serves all later
 * calls.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureSession

class SparkCaptureSession(getImpl: () -> NativeSparkCaptureSession) : SparkCaptureSessionProxy {

    // The native session is only resolved on first use.
    private val adapter by lazy { SparkCaptureSessionProxyAdapter(getImpl()) }

    override val frameSequenceId: Long
        get() = adapter.frameSequenceId

    override val newlyRecognizedBarcodes: List<Barcode>
        get() = adapter.newlyRecognizedBarcodes

    override fun reset() {
        adapter.reset()
    }
}

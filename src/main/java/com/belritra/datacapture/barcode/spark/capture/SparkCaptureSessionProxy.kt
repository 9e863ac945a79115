package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.data.Barcode

/**
 * The calls that SparkCaptureSession forwards to the native session.
 */
interface SparkCaptureSessionProxy {

    /**
     * A long, matching the native session's frame sequence id type.
     */
    val frameSequenceId: Long

    val newlyRecognizedBarcodes: List<Barcode>

    fun reset()
}

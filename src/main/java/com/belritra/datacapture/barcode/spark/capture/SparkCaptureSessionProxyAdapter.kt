/*
 * Adapts a native Spark capture session to the SparkCaptureSessionProxy interface by reading from
 * and clearing the native object directly.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureSession
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class SparkCaptureSessionProxyAdapter(
    _NativeSparkCaptureSession: NativeSparkCaptureSession,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : SparkCaptureSessionProxy {

    private val session = _NativeSparkCaptureSession

    override val frameSequenceId: Long
        get() = session.frameSeqIdAndroid

    override val newlyRecognizedBarcodes: List<Barcode>
        get() {
            // The getter converts the native barcodes on every read instead of keeping the
            // converted list.
            return BarcodeNativeTypeFactory.convertNativeBarcode(session.newlyRecognizedBarcodes)
        }

    override fun reset() {
        // reset is carried out by the native session's clear call.
        session.clear()
    }
}

/*
 * Callbacks a SparkCapture sends to its listeners: start and stop of observation when a listener
 * is added or removed, plus barcode scans and session updates with the frame data.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureListener
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyReversedAdapter

@ProxyReversedAdapter(
    value = NativeSparkCaptureListener::class,
    owner = SparkCapture::class,
)
/**
 * Every method has an empty default body, so implementers override only the callbacks they need.
 */
interface SparkCaptureListener {

    @ProxyFunction
    fun onObservationStarted(sparkCapture: SparkCapture) = Unit

    @ProxyFunction
    fun onObservationStopped(sparkCapture: SparkCapture) = Unit

    @ProxyFunction(nativeName = "onScan")
    fun onBarcodeScanned(
        sparkCapture: SparkCapture,
        session: SparkCaptureSession,
        data: FrameData
    ) = Unit

    @ProxyFunction
    fun onSessionUpdated(
        sparkCapture: SparkCapture,
        session: SparkCaptureSession,
        data: FrameData
    ) = Unit
}

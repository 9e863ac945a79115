package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCapture
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode

/**
 * The calls that SparkCapture forwards to the native capture.
 */
interface SparkCaptureProxy {

    /**
     * The native mode form, as DataCaptureContext.addMode passes to the native context.
     */
    fun _dataCaptureModeImpl(): NativeDataCaptureMode

    fun _impl(): NativeSparkCapture

    var isEnabled: Boolean
}

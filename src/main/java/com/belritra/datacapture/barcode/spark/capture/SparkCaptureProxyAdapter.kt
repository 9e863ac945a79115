/*
 * Wraps a native Spark capture behind the SparkCaptureProxy interface, exposing the native object
 * and its data-capture-mode view and passing isEnabled reads and writes straight to the native
 * capture.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCapture
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class SparkCaptureProxyAdapter(
    _NativeSparkCapture: NativeSparkCapture,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : SparkCaptureProxy {

    private val nativeCapture = _NativeSparkCapture

    /**
     * Converted once at construction, so every _dataCaptureModeImpl call returns this same
     * instance.
     */
    private val dataCaptureMode: NativeDataCaptureMode = nativeCapture.asDataCaptureMode()

    override fun _dataCaptureModeImpl() = dataCaptureMode

    override fun _impl() = nativeCapture

    override var isEnabled: Boolean
        get() = nativeCapture.isEnabled
        set(value) {
            nativeCapture.isEnabled = value
        }
}

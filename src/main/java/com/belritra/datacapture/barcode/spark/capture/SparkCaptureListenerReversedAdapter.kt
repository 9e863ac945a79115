/*
 * Forwards native Spark capture events to a public SparkCaptureListener, translating each native
 * argument into its public counterpart first. Every callback first checks that the public
 * SparkCapture is still reachable and drops the event silently if it has been collected. Native
 * objects are mapped through the shared ProxyCache, keyed by native type and instance, so repeated
 * events can hand the listener the same public capture, session and frame data. Scan and
 * session-update events follow one translation path and differ only in which listener method
 * receives the result.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCapture
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureListener
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureSession
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache
import java.lang.ref.WeakReference

/**
 * Extends the native listener type so the native capture can call into it, while holding the
 * public listener strongly.
 */
internal class SparkCaptureListenerReversedAdapter(
    _SparkCaptureListener: SparkCaptureListener,
    _SparkCapture: SparkCapture,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : NativeSparkCaptureListener() {

    private val listener = _SparkCaptureListener

    /**
     * Held weakly so this adapter does not keep the public capture alive; once it is collected,
     * every callback does nothing.
     */
    private val captureRef = WeakReference(_SparkCapture)

    override fun onObservationStarted(sparkCapture: NativeSparkCapture) {
        captureRef.get()?.let { capture ->
            val proxyCapture: SparkCapture =
                proxyCache.getOrPut(NativeSparkCapture::class, null, sparkCapture) { capture }
            listener.onObservationStarted(proxyCapture)
        }
    }

    override fun onObservationStopped(sparkCapture: NativeSparkCapture) {
        captureRef.get()?.let { capture ->
            val proxyCapture: SparkCapture =
                proxyCache.getOrPut(NativeSparkCapture::class, null, sparkCapture) { capture }
            listener.onObservationStopped(proxyCapture)
        }
    }

    override fun onScan(
        sparkCapture: NativeSparkCapture,
        session: NativeSparkCaptureSession,
        data: NativeFrameData
    ) {
        captureRef.get()?.let { capture ->
            val proxyCapture: SparkCapture =
                proxyCache.getOrPut(NativeSparkCapture::class, null, sparkCapture) { capture }
            val proxySession: SparkCaptureSession =
                proxyCache.getOrPut(NativeSparkCaptureSession::class, null, session) {
                    // A native session with no cached entry is mapped to the session object
                    // exposed by the public capture through _session(), not to a freshly built
                    // wrapper.
                    capture._session()
                }
            val proxyData: FrameData = proxyCache.getOrPut(NativeFrameData::class, null, data) {
                // Frame data with no cached entry is turned into its public form by
                // CoreNativeTypeFactory.
                CoreNativeTypeFactory.convert(data)
            }
            listener.onBarcodeScanned(proxyCapture, proxySession, proxyData)
        }
    }

    override fun onSessionUpdated(
        sparkCapture: NativeSparkCapture,
        session: NativeSparkCaptureSession,
        data: NativeFrameData
    ) {
        captureRef.get()?.let { capture ->
            val proxyCapture: SparkCapture =
                proxyCache.getOrPut(NativeSparkCapture::class, null, sparkCapture) { capture }
            val proxySession: SparkCaptureSession =
                proxyCache.getOrPut(NativeSparkCaptureSession::class, null, session) {
                    capture._session()
                }
            val proxyData: FrameData = proxyCache.getOrPut(NativeFrameData::class, null, data) {
                CoreNativeTypeFactory.convert(data)
            }
            listener.onSessionUpdated(proxyCapture, proxySession, proxyData)
        }
    }

}

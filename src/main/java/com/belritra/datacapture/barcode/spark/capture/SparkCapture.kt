/*
 * Wraps a native Spark capture object as a data capture mode, with enabling and the native handles
 * reached through a proxy adapter built from that object. Setting feedback installs a
 * NativeFeedback on the native side that releases, loads and emits the feedback's success sound.
 * During construction a reversed listener adapter is registered natively; it wraps a
 * WeakOwnerListener, which passes scan and session updates to every listener added with
 * addListener. forDataCaptureContext builds the mode first and only then adds it to the context,
 * if one was given.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.spark.feedback.SparkCaptureFeedback
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCapture
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback
import com.belritra.datacapture.core.internal.sdk.extensions.andThen
import com.belritra.datacapture.core.internal.sdk.extensions.loadSoundResource
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

class SparkCapture internal constructor(
    impl: NativeSparkCapture
) : DataCaptureMode, SparkCaptureProxy {

    companion object {
        @JvmStatic
        fun forDataCaptureContext(
            dataCaptureContext: DataCaptureContext?,
            settings: SparkCaptureSettings
        ): SparkCapture {
            // The private constructor creates the native object with the context's impl, or with
            // null when no context is given.
            val sparkCapture = SparkCapture(dataCaptureContext, settings)
            dataCaptureContext?.addMode(sparkCapture)
            return sparkCapture
        }
    }

    private constructor(
        dataCaptureContext: DataCaptureContext?,
        settings: SparkCaptureSettings
    ) : this(NativeSparkCapture.create(dataCaptureContext?._impl(), settings._impl()))

    override var dataCaptureContext: DataCaptureContext? = null
        internal set

    /**
     * A property initializer does not run this custom setter, so the default feedback reaches the
     * native side only through applyNativeFeedback in init.
     */
    var feedback: SparkCaptureFeedback = SparkCaptureFeedback.defaultFeedback()
        set(value) {
            field = value

            _impl()
                .setSuccessFeedback(object : NativeFeedback() {
                    override fun onFreeResources() {
                        value.success.release()
                    }

                    override fun onLoadResources() {
                        loadSoundResource(value.success)
                    }

                    override fun emit() {
                        value.onScannedSuccessfully()
                    }
                })
        }

    /**
     * Dispatch iterates over a snapshot of this set, so listeners may add or remove themselves
     * inside a callback.
     */
    private val listeners: CopyOnWriteArraySet<SparkCaptureListener> = CopyOnWriteArraySet()

    private val session: SparkCaptureSession = SparkCaptureSession { impl.session }

    /**
     * Must be declared above the init block: _impl() reads proxyAdapter, which would still be null
     * if init ran first.
     */
    private val proxyAdapter: SparkCaptureProxyAdapter =
        SparkCaptureProxyAdapter(impl)

    init {
        applyNativeFeedback(feedback)
        // The native adapter calls back into WeakOwnerListener, which holds this capture only
        // weakly.
        val nativeAdapter = SparkCaptureListenerReversedAdapter(
            WeakOwnerListener(this),
            this
        )

        _impl().addListenerAsync(nativeAdapter)
    }

    private fun applyNativeFeedback(feedback: SparkCaptureFeedback) {
        _impl()
            .setSuccessFeedback(object : NativeFeedback() {
                override fun onFreeResources() {
                    feedback.success.release()
                }

                override fun onLoadResources() {
                    loadSoundResource(feedback.success)
                }

                override fun emit() {
                    feedback.onScannedSuccessfully()
                }
            })
    }

    fun _session(): SparkCaptureSession = session

    override fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?) {
        this.dataCaptureContext = dataCaptureContext
    }

    fun addListener(listener: SparkCaptureListener) {
        // Only a listener that was not already in the set gets onObservationStarted, so adding the
        // same listener twice notifies it once.
        if (listeners.add(listener)) {
            listener.onObservationStarted(this)
        }
    }

    @JvmOverloads
    fun applySettings(
        settings: SparkCaptureSettings,
        whenDone: Runnable? = null
    ) {
        // With @JvmOverloads, Java callers also get an overload without whenDone, which then stays
        // null.
        _impl().applySettingsWrapped(settings._impl()).andThen(whenDone)
    }

    /**
     * Returns null when the native side has no license info, otherwise wraps it.
     */
    fun getSparkCaptureLicenseInfo(): SparkCaptureLicenseInfo? =
        _impl()
            .sparkCaptureLicenseInfo
            ?.let(::SparkCaptureLicenseInfo)

    fun removeListener(listener: SparkCaptureListener) {
        // onObservationStopped fires only if the listener was actually registered.
        if (listeners.remove(listener)) {
            listener.onObservationStopped(this)
        }
    }

    @NativeImpl
    override fun _dataCaptureModeImpl() = proxyAdapter._dataCaptureModeImpl()

    @NativeImpl
    override fun _impl() = proxyAdapter._impl()

    @ProxyFunction(property = "isEnabled")
    override var isEnabled: Boolean
        get() = proxyAdapter.isEnabled
        set(value) {
            proxyAdapter.isEnabled = value
        }

    /**
     * Only scan and session updates are forwarded; start and stop notifications are ignored here.
     */
    private class WeakOwnerListener(
        owner: SparkCapture
    ) : SparkCaptureListener {

        private val owner = WeakReference(owner)

        override fun onObservationStarted(sparkCapture: SparkCapture) {}

        override fun onObservationStopped(sparkCapture: SparkCapture) {}

        /**
         * If the owner has been garbage-collected, the safe calls yield null and the Elvis turns
         * the result into Unit, so nothing is dispatched.
         */
        override fun onSessionUpdated(
            sparkCapture: SparkCapture,
            session: SparkCaptureSession,
            data: FrameData
        ) = owner.get()?.listeners?.forEach {
            it.onSessionUpdated(sparkCapture, session, data)
        } ?: Unit

        override fun onBarcodeScanned(
            sparkCapture: SparkCapture,
            session: SparkCaptureSession,
            data: FrameData
        ) = owner.get()?.listeners?.forEach {
            it.onBarcodeScanned(sparkCapture, session, data)
        } ?: Unit
    }
}

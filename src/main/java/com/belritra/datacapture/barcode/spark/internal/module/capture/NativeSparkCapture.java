/*
 * Exposes a spark capture mode to Java as an abstract API whose only concrete implementation, the
 * nested CppProxy, holds a native handle and forwards each call to a matching native method.
 * Callers get an instance through create, which hands the context and settings to the native side.
 * Every getter and setter passes the stored handle as its first argument, so the enabled flag,
 * session, listeners and success feedback are kept natively rather than in Java fields. The handle
 * is released at most once, either by an explicit destroy call or when the object is finalized.
 */
package com.belritra.datacapture.barcode.spark.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated()
public abstract class NativeSparkCapture {
    public abstract boolean isEnabled();

    public abstract NativeSparkCaptureSession getSession();

    public abstract NativeSparkCaptureLicenseInfo getSparkCaptureLicenseInfo();

    public abstract NativeDataCaptureContext getContext();

    public abstract NativeFeedback getSuccessFeedback();

    public abstract NativeDataCaptureMode asDataCaptureMode();

    /**
     * Apply new settings.
     *
     * @param settings NativeSparkCaptureSettings to apply
     * @return The result of applying the settings, as a future.
     */
    public abstract NativeWrappedFuture applySettingsWrapped(NativeSparkCaptureSettings settings);

    /**
     * Add a Listener.
     *
     * @param listener The listener that will start receiving callbacks.
     */
    public abstract void addListenerAsync(NativeSparkCaptureListener listener);

    /**
     * Remove a Listener.
     *
     * @param listener The listener that should stop receiving callbacks.
     */
    public abstract void removeListenerAsync(NativeSparkCaptureListener listener);

    /**
     * Set whether the scanning process is enabled or not.
     *
     * @param isEnabled enabled of scanning
     */
    public abstract void setEnabled(boolean isEnabled);

    /**
     * Set the feedback that is emitted on successful recognition.
     *
     * @param feedback feedback to emit on successful recognition
     */
    public abstract void setSuccessFeedback(NativeFeedback feedback);

    /**
     * The abstract type cannot be instantiated, so construction goes through the proxy's native
     * create with the given context and settings.
     */
    public static NativeSparkCapture create(NativeDataCaptureContext context,
                                            NativeSparkCaptureSettings settings) {
        return CppProxy.create(context, settings);
    }

    @DjinniGenerated()
    private static final class CppProxy extends NativeSparkCapture {
        /**
         * Opaque handle to the native object, passed unchanged to every native_ call and to
         * nativeDestroy; it is never zero once construction succeeds.
         */
        private final long nativeRef;

        /**
         * Flips to true on the first destroy, so later calls, including the one from finalize,
         * skip nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected up front, so no proxy exists whose calls would forward
            // zero to native code.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet is atomic, so when two threads race, or an explicit call races the
            // finalizer, only the caller that reads false frees the handle. For example, the first
            // call reads false and destroys, and the second reads true and returns.
            boolean _djinni_private_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_private_destroyed) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Releases the native side before chaining to Object's finalizer; an earlier explicit
            // destroy causes no double release because the flag is already set.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean isEnabled() {
            return native_isEnabled(this.nativeRef);
        }

        @Override
        public NativeSparkCaptureSession getSession() {
            return native_getSession(this.nativeRef);
        }

        @Override
        public NativeSparkCaptureLicenseInfo getSparkCaptureLicenseInfo() {
            return native_getSparkCaptureLicenseInfo(this.nativeRef);
        }

        @Override
        public NativeDataCaptureContext getContext() {
            return native_getContext(this.nativeRef);
        }

        @Override
        public NativeFeedback getSuccessFeedback() {
            return native_getSuccessFeedback(this.nativeRef);
        }

        @Override
        public NativeDataCaptureMode asDataCaptureMode() {
            return native_asDataCaptureMode(this.nativeRef);
        }

        /**
         * The outcome of applying the settings comes back through the future returned by native
         * code.
         */
        @Override
        public NativeWrappedFuture applySettingsWrapped(NativeSparkCaptureSettings settings) {
            return native_applySettingsWrapped(this.nativeRef, settings);
        }

        /**
         * Returns nothing, so the caller gets no report of whether or when the registration took
         * effect.
         */
        @Override
        public void addListenerAsync(NativeSparkCaptureListener listener) {
            native_addListenerAsync(this.nativeRef, listener);
        }

        @Override
        public void removeListenerAsync(NativeSparkCaptureListener listener) {
            native_removeListenerAsync(this.nativeRef, listener);
        }

        @Override
        public void setEnabled(boolean isEnabled) {
            native_setEnabled(this.nativeRef, isEnabled);
        }

        @Override
        public void setSuccessFeedback(NativeFeedback feedback) {
            native_setSuccessFeedback(this.nativeRef, feedback);
        }

        /**
         * Native factory behind the public create; it is static because no handle exists yet.
         */
        public static native NativeSparkCapture create(NativeDataCaptureContext context,
                                                       NativeSparkCaptureSettings settings);

        /**
         * Frees the native object for the handle; in this class it is reached only through
         * _djinni_private_destroy, which limits it to one call per proxy.
         */
        private native void nativeDestroy(long nativeRef);

        private native boolean native_isEnabled(long _nativeRef);

        private native NativeSparkCaptureSession native_getSession(long _nativeRef);

        private native NativeSparkCaptureLicenseInfo native_getSparkCaptureLicenseInfo(long _nativeRef);

        private native NativeDataCaptureContext native_getContext(long _nativeRef);

        private native NativeFeedback native_getSuccessFeedback(long _nativeRef);

        private native NativeDataCaptureMode native_asDataCaptureMode(long _nativeRef);

        private native NativeWrappedFuture native_applySettingsWrapped(long _nativeRef,
                                                                       NativeSparkCaptureSettings settings);

        private native void native_addListenerAsync(long _nativeRef,
                                                    NativeSparkCaptureListener listener);

        private native void native_removeListenerAsync(long _nativeRef,
                                                       NativeSparkCaptureListener listener);

        private native void native_setEnabled(long _nativeRef, boolean isEnabled);

        private native void native_setSuccessFeedback(long _nativeRef, NativeFeedback feedback);
    }
}

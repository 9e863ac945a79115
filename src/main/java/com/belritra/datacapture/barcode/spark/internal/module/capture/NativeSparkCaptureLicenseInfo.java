/*
 * Reports which barcode symbologies the license allows, through an abstract query backed by a
 * nested proxy that holds a native handle. The proxy rejects a zero handle, forwards the query
 * with that handle and releases the native object once, on explicit destroy or finalization.
 */
package com.belritra.datacapture.barcode.spark.internal.module.capture;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated()
public abstract class NativeSparkCaptureLicenseInfo {
    public abstract HashSet<Symbology> getLicensedSymbologies();

    @DjinniGenerated()
    private static final class CppProxy extends NativeSparkCaptureLicenseInfo {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            boolean _djinni_private_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_private_destroyed) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public HashSet<Symbology> getLicensedSymbologies() {
            return native_getLicensedSymbologies(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native HashSet<Symbology> native_getLicensedSymbologies(long _nativeRef);
    }
}

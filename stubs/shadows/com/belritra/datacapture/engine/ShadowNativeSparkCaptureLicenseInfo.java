// Stand-in for the native licence check behind the licence infos: it always refuses (no licensed symbologies).
package com.belritra.datacapture.engine;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.tracking.internal.module.capture.NativeBarcodeTrackingLicenseInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashSet;

@Implements(className = "com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureLicenseInfo$CppProxy", isInAndroidSdk = false)
public class ShadowNativeSparkCaptureLicenseInfo {

    /** The engine's licence info for barcode tracking, as its tracking mode hands it out. */
    public static NativeBarcodeTrackingLicenseInfo trackingLicenseInfo() {
        return new NativeBarcodeTrackingLicenseInfo() {
            @Override
            public HashSet<Symbology> getLicensedSymbologies() {
                return new HashSet<>();
            }
        };
    }

    /**
     * The body is empty, so nothing is released here, unlike the native proxy, whose destroy frees
     * the object behind nativeRef.
     */
    @Implementation
    protected void nativeDestroy(long nativeRef) {
    }

    @Implementation
    protected HashSet<Symbology> native_getLicensedSymbologies(long nativeRef) {
        return new HashSet<>();
    }
}

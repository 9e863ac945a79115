package com.belritra.datacapture.barcode.tracking.internal.module.capture;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.HashSet;

/**
 * Java view of native license data for barcode tracking; only native code makes one.
 */
@DjinniGenerated()
public abstract class NativeBarcodeTrackingLicenseInfo {
    /**
     * Returned as a HashSet, like the other symbology sets that cross to native code.
     */
    public abstract HashSet<Symbology> getLicensedSymbologies();
}

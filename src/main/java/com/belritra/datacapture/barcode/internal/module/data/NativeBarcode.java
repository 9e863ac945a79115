package com.belritra.datacapture.barcode.internal.module.data;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Java face of a barcode that native code recognised.
 */
@DjinniGenerated()
public abstract class NativeBarcode {
    public abstract Symbology getSymbology();

    /**
     * May be null; Barcode keeps it as a nullable String.
     */
    public abstract String getData();
}

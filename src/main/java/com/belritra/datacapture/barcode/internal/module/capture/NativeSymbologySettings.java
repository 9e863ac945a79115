package com.belritra.datacapture.barcode.internal.module.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Java face of the native settings of one symbology.
 */
@DjinniGenerated()
public abstract class NativeSymbologySettings {
}

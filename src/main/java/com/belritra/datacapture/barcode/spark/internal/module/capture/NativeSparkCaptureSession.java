package com.belritra.datacapture.barcode.spark.internal.module.capture;

import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.ArrayList;

/**
 * Java face of a native spark capture session; only native code makes one.
 */
@DjinniGenerated()
public abstract class NativeSparkCaptureSession {
    public abstract long getFrameSeqIdAndroid();

    /**
     * An ArrayList; BarcodeNativeTypeFactory converts it element by element into public Barcode
     * objects.
     */
    public abstract ArrayList<NativeBarcode> getNewlyRecognizedBarcodes();

    public abstract void clear();
}

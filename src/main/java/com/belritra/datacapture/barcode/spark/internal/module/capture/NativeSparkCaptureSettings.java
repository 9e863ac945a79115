/*
 * Declares abstract getters and setters for the spark settings: a duplicate filter in
 * milliseconds, the location selection, integer properties by string key, the enabled symbologies
 * and each symbology's settings.
 */
package com.belritra.datacapture.barcode.spark.internal.module.capture;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings;
import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.HashSet;

/**
 * Java face of native spark capture settings; instances come only from create.
 */
@DjinniGenerated()
public abstract class NativeSparkCaptureSettings {
    /**
     * Read and written as whole milliseconds in an int.
     */
    public abstract int getCodeDuplicateFilterMilliseconds();

    public abstract void setCodeDuplicateFilterMilliseconds(int milliseconds);

    public abstract void setLocationSelection(NativeLocationSelection locationSelection);

    /**
     * Properties are plain int values looked up by a string key.
     */
    public abstract int getProperty(String key);

    public abstract void setProperty(String key, int value);

    /**
     * Takes a whole set at once, whereas setSymbologyEnabled switches a single symbology on or
     * off.
     */
    public abstract void enableSymbologies(HashSet<Symbology> symbologies);

    public abstract void setSymbologyEnabled(Symbology symbology, boolean enabled);

    /**
     * Comes back as a HashSet, so iteration order is not defined.
     */
    public abstract HashSet<Symbology> getEnabledSymbologies();

    /**
     * Returned in native form; BarcodeNativeTypeFactory.convert wraps it as a public
     * SymbologySettings.
     */
    public abstract NativeSymbologySettings getSymbologySettings(Symbology symbology);

    /**
     * Implemented natively; builds settings with the defaults and hands back their Java face.
     */
    public static native NativeSparkCaptureSettings create();
}

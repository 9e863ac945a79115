package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Java face of a native data capture context, which runs the modes added to it.
 */
@DjinniGenerated()
public abstract class NativeDataCaptureContext {
    /**
     * Add a mode to the context.
     *
     * @param mode The mode to run in this context.
     */
    public abstract void addMode(NativeDataCaptureMode mode);

    /**
     * Implemented natively; builds a native context and hands back its Java face.
     */
    public static native NativeDataCaptureContext create();
}

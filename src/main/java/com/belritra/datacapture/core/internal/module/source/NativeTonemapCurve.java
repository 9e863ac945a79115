package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/** Tone mapping curve of a Camera2 capture request; NONE leaves it to the camera. */
@DjinniGenerated()
public enum NativeTonemapCurve {
    /**
     * Every value other than NONE asks for the named curve on the request.
     */
    NONE,
    LINEAR,
    GAMMA22,
    SRGB,
    ;
}

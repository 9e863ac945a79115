package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Java face of a native capture mode, as a context takes it.
 */
@DjinniGenerated()
public abstract class NativeDataCaptureMode {
}

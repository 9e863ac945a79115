package com.belritra.datacapture.core.internal.sdk.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Java face of a frame that the native side processed; only native code makes one.
 */
@DjinniGenerated()
public abstract class NativeFrameData {
}

package com.belritra.datacapture.core.internal.sdk.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/** Java face of a native collection of frame data from a single bitmap. */
@DjinniGenerated()
public abstract class NativeSingleBitmapFrameDataCollection {
}

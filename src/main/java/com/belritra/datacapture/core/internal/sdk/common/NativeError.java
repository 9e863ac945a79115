package com.belritra.datacapture.core.internal.sdk.common;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/** An error or warning reported by the native side. */
@DjinniGenerated()
public final class NativeError {
}

package com.belritra.datacapture.core.internal.module.https;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/** Java face of an HTTPS session that the native side uses. */
@DjinniGenerated()
public abstract class NativeHttpsSession {
}

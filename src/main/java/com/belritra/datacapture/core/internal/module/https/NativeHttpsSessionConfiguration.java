package com.belritra.datacapture.core.internal.module.https;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/** Configuration the native side hands over when it asks for an HTTPS session. */
@DjinniGenerated()
public final class NativeHttpsSessionConfiguration {
}

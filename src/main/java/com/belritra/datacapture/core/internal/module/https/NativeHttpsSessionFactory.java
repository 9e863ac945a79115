package com.belritra.datacapture.core.internal.module.https;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/** Java face of the factory the native side asks for HTTPS sessions. */
@DjinniGenerated()
public abstract class NativeHttpsSessionFactory {
    /**
     * The native side calls this with its configuration and receives the session it will use.
     */
    public abstract NativeHttpsSession create(NativeHttpsSessionConfiguration config);
}

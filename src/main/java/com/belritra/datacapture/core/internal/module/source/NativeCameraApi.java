package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/** The Android camera API a camera is driven through. */
@DjinniGenerated()
public enum NativeCameraApi {
    /**
     * CAMERA1 is the android.hardware.Camera API; CAMERA2 is android.hardware.camera2.
     */
    CAMERA1,
    CAMERA2,
    ;
}

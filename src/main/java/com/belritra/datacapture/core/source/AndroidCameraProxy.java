package com.belritra.datacapture.core.source;

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;

/** The camera as the core drives it: torch state and settings. */
public interface AndroidCameraProxy {
    /**
     * Sets the torch directly; unlike _applySettings, it returns no future to wait on.
     */
    void _applyTorchState(TorchState state);

    /** Applies the settings; the future completes once the camera has applied them. */
    NativeWrappedFuture _applySettings(CameraSettings settings);
}

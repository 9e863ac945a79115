// Stand-in for the camera proxy that the native engine hands the core: it keeps the torch states and the settings it is given.
package com.belritra.datacapture.engine;

import android.os.Handler;
import android.os.Looper;

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.source.AndroidCameraProxy;
import com.belritra.datacapture.core.source.CameraSettings;
import com.belritra.datacapture.core.source.TorchState;

import java.util.ArrayList;
import java.util.List;

/** Torch states apply at once; settings apply on the main looper, as the camera's thread would. */
public final class EngineCameraProxy implements AndroidCameraProxy {
    private final Handler cameraThread = new Handler(Looper.getMainLooper());
    private final List<TorchState> torchStates = new ArrayList<>();
    private CameraSettings appliedSettings;

    @Override
    public void _applyTorchState(TorchState state) {
        torchStates.add(state);
    }

    @Override
    public NativeWrappedFuture _applySettings(CameraSettings settings) {
        ShadowNativeSparkCapture.Future future = new ShadowNativeSparkCapture.Future();
        cameraThread.post(() -> {
            appliedSettings = settings;
            future.complete();
        });
        return future;
    }

    public List<TorchState> getTorchStates() {
        return torchStates;
    }

    public CameraSettings getAppliedSettings() {
        return appliedSettings;
    }
}

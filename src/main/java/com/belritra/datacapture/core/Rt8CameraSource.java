/*
 * Marks the model name "algiz_rt8" as needing the CAMERA2 native camera API, through a single
 * shared CameraQuirks instance behind a private constructor.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

import org.jetbrains.annotations.NotNull;

public final class Rt8CameraSource extends CameraQuirks {
    @NotNull
    public final static Rt8CameraSource instance = new Rt8CameraSource();

    @NotNull
    final private static String modelName = "algiz_rt8";

    private Rt8CameraSource() {}

    @Override
    @NotNull
    public String getModelPattern() {
        return modelName;
    }

    @Override
    @NotNull
    public NativeCameraApi getCameraApi() {
        return NativeCameraApi.CAMERA2;
    }
}

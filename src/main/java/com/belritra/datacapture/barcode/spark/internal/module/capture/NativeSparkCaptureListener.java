/*
 * Declares callbacks that native code invokes on a Java subclass: observation starting and
 * stopping, each scan, and each session update.
 */
package com.belritra.datacapture.barcode.spark.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Listener implemented in Java that native code calls back.
 */
@DjinniGenerated()
public abstract class NativeSparkCaptureListener {
    /**
     * Every callback gets the native capture that raised it.
     */
    public abstract void onObservationStarted(NativeSparkCapture sparkCapture);

    public abstract void onObservationStopped(NativeSparkCapture sparkCapture);

    /**
     * A scan and a session update both carry the current session and the frame data it came from.
     */
    public abstract void onScan(NativeSparkCapture sparkCapture, NativeSparkCaptureSession session,
                                NativeFrameData data);

    public abstract void onSessionUpdated(NativeSparkCapture sparkCapture,
                                          NativeSparkCaptureSession session, NativeFrameData data);
}

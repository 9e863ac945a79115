// Stand-in for the native data capture context: a Robolectric shadow whose create hands out the engine's context.
package com.belritra.datacapture.engine;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = NativeDataCaptureContext.class, isInAndroidSdk = false)
public class ShadowNativeDataCaptureContext {

    @Implementation
    protected static NativeDataCaptureContext create() {
        return new Context();
    }

    /** Keeps its modes; a spark capture added here takes this as its context. */
    static final class Context extends NativeDataCaptureContext {
        final List<NativeDataCaptureMode> modes = new ArrayList<>();

        @Override
        public void addMode(NativeDataCaptureMode mode) {
            modes.add(mode);
            if (mode instanceof ShadowNativeSparkCapture.Mode) {
                ((ShadowNativeSparkCapture.Mode) mode).engine.context = this;
            }
        }
    }
}

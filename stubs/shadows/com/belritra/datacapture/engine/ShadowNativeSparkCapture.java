// Stand-in for the native recognition engine behind NativeSparkCapture: a Robolectric shadow that keeps each capture's state.
package com.belritra.datacapture.engine;

import android.os.Handler;
import android.os.Looper;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcode;
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCapture;
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureLicenseInfo;
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureListener;
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureSession;
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureSettings;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves the natives of NativeSparkCapture's proxy. Listener and settings changes are carried out
 * on the main looper, as the engine's own thread would; everything else at once.
 */
@Implements(className = "com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCapture$CppProxy", isInAndroidSdk = false)
public class ShadowNativeSparkCapture {

    /** A barcode that a test shows the engine in a frame. */
    public static final class Barcode extends NativeBarcode {
        private final Symbology symbology;
        private final String data;

        public Barcode(Symbology symbology, String data) {
            this.symbology = symbology;
            this.data = data;
        }

        @Override
        public Symbology getSymbology() {
            return symbology;
        }

        @Override
        public String getData() {
            return data;
        }
    }

    static final AtomicLong nextRef = new AtomicLong(1);

    private final Handler engineThread = new Handler(Looper.getMainLooper());
    private final List<NativeSparkCaptureListener> listeners = new CopyOnWriteArrayList<>();
    private final Session session = new Session();
    private final Mode mode = new Mode(this);
    private NativeSparkCapture proxy;
    private Set<Symbology> enabledSymbologies;
    private boolean enabled = true;
    private NativeFeedback feedback;
    NativeDataCaptureContext context;

    static <T> T newProxy(Class<?> outer) {
        try {
            Constructor<?> constructor = Class.forName(outer.getName() + "$CppProxy")
                    .getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            @SuppressWarnings("unchecked")
            T proxy = (T) constructor.newInstance(nextRef.getAndIncrement());
            return proxy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static NativeSparkCapture create(NativeDataCaptureContext context,
                                               NativeSparkCaptureSettings settings) {
        NativeSparkCapture proxy = newProxy(NativeSparkCapture.class);
        ShadowNativeSparkCapture engine = Shadow.extract(proxy);
        engine.proxy = proxy;
        engine.context = context;
        engine.enabledSymbologies = new HashSet<>(settings.getEnabledSymbologies());
        return proxy;
    }

    /**
     * Shows the engine a frame holding these barcodes. While the mode is enabled, the frame counts,
     * the barcodes of enabled symbologies become the session's newly recognized ones, listeners get
     * onScan (when any was recognized) and onSessionUpdated, and the success feedback is emitted.
     */
    public static void recognize(NativeSparkCapture capture, Barcode... barcodes) {
        ShadowNativeSparkCapture engine = Shadow.extract(capture);
        if (!engine.enabled) {
            return;
        }
        ArrayList<NativeBarcode> recognized = new ArrayList<>();
        for (Barcode barcode : barcodes) {
            if (engine.enabledSymbologies.contains(barcode.getSymbology())) {
                recognized.add(barcode);
            }
        }
        engine.session.frameId++;
        engine.session.barcodes = recognized;
        NativeFrameData frame = new NativeFrameData() {};
        for (NativeSparkCaptureListener listener : engine.listeners) {
            if (!recognized.isEmpty()) {
                listener.onScan(capture, engine.session, frame);
            }
            listener.onSessionUpdated(capture, engine.session, frame);
        }
        if (!recognized.isEmpty() && engine.feedback != null) {
            engine.feedback.emit();
        }
    }

    /**
     * The body is empty, so destroying a capture frees nothing here and its state stays readable,
     * unlike the native proxy, whose destroy releases the object behind nativeRef.
     */
    @Implementation
    protected void nativeDestroy(long nativeRef) {
    }

    @Implementation
    protected boolean native_isEnabled(long nativeRef) {
        return enabled;
    }

    @Implementation
    protected void native_setEnabled(long nativeRef, boolean isEnabled) {
        enabled = isEnabled;
    }

    @Implementation
    protected NativeSparkCaptureSession native_getSession(long nativeRef) {
        return session;
    }

    @Implementation
    protected NativeSparkCaptureLicenseInfo native_getSparkCaptureLicenseInfo(long nativeRef) {
        return newProxy(NativeSparkCaptureLicenseInfo.class);
    }

    @Implementation
    protected NativeDataCaptureContext native_getContext(long nativeRef) {
        return context;
    }

    @Implementation
    protected NativeFeedback native_getSuccessFeedback(long nativeRef) {
        return feedback;
    }

    @Implementation
    protected NativeDataCaptureMode native_asDataCaptureMode(long nativeRef) {
        return mode;
    }

    @Implementation
    protected NativeWrappedFuture native_applySettingsWrapped(long nativeRef,
                                                              NativeSparkCaptureSettings settings) {
        Future future = new Future();
        engineThread.post(() -> {
            enabledSymbologies = new HashSet<>(settings.getEnabledSymbologies());
            future.complete();
        });
        return future;
    }

    @Implementation
    protected void native_addListenerAsync(long nativeRef, NativeSparkCaptureListener listener) {
        engineThread.post(() -> {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                listener.onObservationStarted(proxy);
            }
        });
    }

    @Implementation
    protected void native_removeListenerAsync(long nativeRef, NativeSparkCaptureListener listener) {
        engineThread.post(() -> {
            if (listeners.remove(listener)) {
                listener.onObservationStopped(proxy);
            }
        });
    }

    @Implementation
    protected void native_setSuccessFeedback(long nativeRef, NativeFeedback newFeedback) {
        if (feedback != null) {
            feedback.onFreeResources();
        }
        feedback = newFeedback;
        if (feedback != null) {
            feedback.onLoadResources();
        }
    }

    /** The capture as a context takes it; adding it to a context makes that its context. */
    static final class Mode extends NativeDataCaptureMode {
        final ShadowNativeSparkCapture engine;

        Mode(ShadowNativeSparkCapture engine) {
            this.engine = engine;
        }
    }

    static final class Session extends NativeSparkCaptureSession {
        long frameId;
        ArrayList<NativeBarcode> barcodes = new ArrayList<>();

        @Override
        public long getFrameSeqIdAndroid() {
            return frameId;
        }

        @Override
        public ArrayList<NativeBarcode> getNewlyRecognizedBarcodes() {
            return new ArrayList<>(barcodes);
        }

        @Override
        public void clear() {
            barcodes = new ArrayList<>();
        }
    }

    /** Work done on the engine's thread; tasks given before it completes run when it does. */
    static final class Future extends NativeWrappedFuture {
        private final List<Runnable> tasks = new ArrayList<>();
        private boolean done;

        void complete() {
            done = true;
            tasks.forEach(Runnable::run);
            tasks.clear();
        }

        @Override
        public void then(Runnable task) {
            if (done) {
                task.run();
            } else {
                tasks.add(task);
            }
        }
    }
}

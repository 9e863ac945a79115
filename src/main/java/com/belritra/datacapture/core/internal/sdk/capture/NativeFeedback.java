package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Feedback implemented in Java and driven by native code: it loads the resources when it is set,
 * emits on success and frees the resources when it is replaced.
 */
@DjinniGenerated()
public abstract class NativeFeedback {
    public abstract void onFreeResources();

    /**
     * Runs when the feedback is set, ahead of any emit.
     */
    public abstract void onLoadResources();

    /**
     * Runs on each success.
     */
    public abstract void emit();
}

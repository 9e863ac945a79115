package com.belritra.datacapture.core.internal.sdk.common.async;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/** Java face of a native future: work that the native side completes later. */
@DjinniGenerated()
public abstract class NativeWrappedFuture {
    /**
     * Runs the task once the work has completed, at once when it already has.
     *
     * @param task what to run on completion
     */
    public abstract void then(Runnable task);
}

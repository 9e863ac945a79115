package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture

/** Runs [completionHandler], when there is one, once [futureToRun] has completed. */
fun andThen(futureToRun: NativeWrappedFuture, completionHandler: Runnable?) {
    // A null handler attaches nothing to the future.
    completionHandler?.let(futureToRun::then)
}

/**
 * Without this name, both functions compile to the same JVM signature andThen(NativeWrappedFuture,
 * Runnable).
 */
@JvmName("andThenWhenDone")
fun NativeWrappedFuture.andThen(whenDone: Runnable?) = andThen(this, whenDone)

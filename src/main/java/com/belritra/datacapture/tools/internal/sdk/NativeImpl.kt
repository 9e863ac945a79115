package com.belritra.datacapture.tools.internal.sdk

/** Marks the accessor of the native object behind a proxy. */
@Target(AnnotationTarget.FUNCTION)
annotation class NativeImpl

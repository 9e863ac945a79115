package com.belritra.datacapture.tools.internal.sdk

/** Marks a member that forwards to the native member of the same name, or of [nativeName]. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ProxyFunction(val nativeName: String = "", val property: String = "")

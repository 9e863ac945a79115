package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

/** Marks a listener that a native listener of type [value], owned by [owner], calls back. */
@Target(AnnotationTarget.CLASS)
annotation class ProxyReversedAdapter(val value: KClass<*>, val owner: KClass<*>)

package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

/**
 * Keeps one proxy per native object, so the same native object always comes back as the same
 * wrapper.
 */
class ProxyCache {

    private val proxies = HashMap<Triple<KClass<*>, Any?, Any>, Any>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> getOrPut(nativeClass: KClass<*>, owner: Any?, nativeObject: Any, create: () -> T): T =
        proxies.getOrPut(Triple(nativeClass, owner, nativeObject), create) as T
}

private val globalCache = ProxyCache()

fun getGlobalProxyCache(): ProxyCache = globalCache

package com.belritra.datacapture.tools.internal.sdk

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * Keeps one proxy per native object, so the same native object always comes back as the same
 * wrapper while that wrapper lives. Both are held weakly: the cache keeps neither alive.
 */
class ProxyCache {

    /**
     * Outer keys are weak, so an entry goes once its native object is collected.
     */
    private val proxies = WeakHashMap<Any, HashMap<Pair<KClass<*>, Any?>, WeakReference<Any>>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> getOrPut(nativeClass: KClass<*>, owner: Any?, nativeObject: Any, create: () -> T): T {
        val byType = proxies.getOrPut(nativeObject) { HashMap() }
        // Class and owner together form the key, so one native object can carry several proxies.
        val key = nativeClass to owner
        // A wrapper that has been collected reads as null, so a fresh one is made below.
        byType[key]?.get()?.let { return it as T }
        return create().also { byType[key] = WeakReference(it) }
    }
}

private val globalCache = ProxyCache()

fun getGlobalProxyCache(): ProxyCache = globalCache

/*
 * Pairs a native single-bitmap frame data collection with a proxy cache that defaults to the
 * global one; both stay private because the class has no body.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.sdk.source.NativeSingleBitmapFrameDataCollection
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class FrameDataCollectionHolder(
    private val _NativeSingleBitmapFrameDataCollection: NativeSingleBitmapFrameDataCollection,

    private val proxyCache: ProxyCache = getGlobalProxyCache()
)

/*
 * An OkHttp interceptor that checks the current connection type before every request and aborts by
 * throwing instead of calling proceed. With no connection it always fails; on cellular it fails
 * unless allowCellular is set; any other type proceeds unchanged.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.https.ConnectivityMonitor
import okhttp3.Interceptor
import okhttp3.Response

internal class ConnectivityInterceptor(
    private val connectivity: ConnectivityMonitor,
    private val allowCellular: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        when(connectivity.connectionType()) {
            ConnectivityMonitor.ConnectionType.NONE -> throw NoConnectionException()

            ConnectivityMonitor.ConnectionType.CELLULAR -> {
                if (!allowCellular) {
                    throw CellularBlockedException()
                }
            }

            else -> {
                // no-op
            }
        }

        return chain.proceed(chain.request())
    }
}

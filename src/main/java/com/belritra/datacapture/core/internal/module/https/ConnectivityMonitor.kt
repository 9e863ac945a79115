/*
 * Maps Android's active network to one of four connection kinds. It reads the network again on
 * each connectionType call, so the answer follows network changes without any listener.
 */
package com.belritra.datacapture.core.internal.module.https

import android.content.Context
import android.net.ConnectivityManager

/** Reads the kind of the active network connection from Android's ConnectivityManager. */
internal class ConnectivityMonitor(context: Context) {
    /**
     * Fetched once, when the monitor is built.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** NONE when no network is connected. */
    @Suppress("deprecation")
    fun connectionType(): ConnectionType {
        val info = connectivityManager.activeNetworkInfo
        // A network that exists but is not yet connected, such as one still connecting, also
        // counts as NONE.
        if (info == null || !info.isConnected) {
            return ConnectionType.NONE
        }
        // Only mobile and Wi-Fi are told apart. Every other network type, Ethernet included,
        // becomes OTHER.
        return when (info.type) {
            ConnectivityManager.TYPE_MOBILE -> ConnectionType.CELLULAR
            ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
            else -> ConnectionType.OTHER
        }
    }

    enum class ConnectionType {
        NONE,
        CELLULAR,
        WIFI,
        OTHER
    }
}

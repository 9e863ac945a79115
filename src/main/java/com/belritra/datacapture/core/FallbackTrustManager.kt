package com.belritra.datacapture.core

import java.security.KeyStore

/**
 * Trusts the CA certificates installed on the device, user-added ones included ("AndroidCAStore").
 * Where that store is missing it holds no certificates and trusts nothing.
 */
internal class FallbackTrustManager : javax.net.ssl.X509TrustManager by trustManagerFor(deviceCaStore())

private fun deviceCaStore(): KeyStore =
    try {
        /**
         * load(null) fills this store from the device's installed CA certificates.
         */
        KeyStore.getInstance("AndroidCAStore").apply { load(null) }
    } catch (e: Exception) {
        // An empty store, so the resulting manager accepts no chain.
        KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }
    }

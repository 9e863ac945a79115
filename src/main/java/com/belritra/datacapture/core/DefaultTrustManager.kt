package com.belritra.datacapture.core

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Trusts what the platform trusts: the default trust manager over the default key store. */
internal class DefaultTrustManager : X509TrustManager by trustManagerFor(null)

/** The default algorithm's X.509 trust manager over [keyStore] (null: the platform's own). */
internal fun trustManagerFor(keyStore: KeyStore?): X509TrustManager {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    /**
     * A null key store makes the factory use the platform's default trust store.
     */
    factory.init(keyStore)
    /**
     * The first X.509 manager the factory returns; first() throws when there is none.
     */
    return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
}

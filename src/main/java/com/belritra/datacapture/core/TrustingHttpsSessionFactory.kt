/*
 * Builds HTTPS sessions whose certificate checks go through a composite of trust managers, added
 * in the order fallback, default, then a PEM-file manager. When constructing the PEM manager
 * throws, the session is built with only the other two.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.https.DefaultHttpsSession
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSession
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionConfiguration
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionFactory

import javax.net.ssl.X509TrustManager

internal class TrustingHttpsSessionFactory : NativeHttpsSessionFactory() {

    override fun create(config: NativeHttpsSessionConfiguration): NativeHttpsSession {
        val trustManagers = mutableListOf<X509TrustManager>()

        trustManagers.add(FallbackTrustManager())
        trustManagers.add(DefaultTrustManager())

        // The bundled certificate is optional.
        try {
            trustManagers.add(PemCertificateTrustManager("belritra.pem"))
        } catch (e: Exception) {
            // nothing we can do about this
        }

        // The composite receives the managers in list order.
        return DefaultHttpsSession(
            config,
            CompositeTrustManager(*trustManagers.toTypedArray()),
            HostnameVerifierPolicy(),
            false
        )
    }

}

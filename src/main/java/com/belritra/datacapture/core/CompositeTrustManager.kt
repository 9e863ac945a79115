package com.belritra.datacapture.core

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Consults [trustManagers] in the order given: a chain is trusted as soon as one of them trusts it.
 * When none does, the first failure is thrown, with the others suppressed in it.
 */
internal class CompositeTrustManager(vararg val trustManagers: X509TrustManager) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        consult { it.checkClientTrusted(chain, authType) }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        consult { it.checkServerTrusted(chain, authType) }

    /**
     * The union of every manager's issuers, duplicates kept.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> =
        trustManagers.flatMap { it.acceptedIssuers.asList() }.toTypedArray()

    private inline fun consult(check: (X509TrustManager) -> Unit) {
        var failure: CertificateException? = null
        for (manager in trustManagers) {
            try {
                check(manager)
                // The first manager that accepts ends the check; later ones are not asked.
                return
            } catch (e: CertificateException) {
                // The first failure is the one thrown; later ones are added to it as suppressed.
                failure?.addSuppressed(e) ?: run { failure = e }
            }
        }
        // With no managers at all nothing accepts, so the check fails.
        throw failure ?: CertificateException("No trust manager")
    }
}

package com.belritra.datacapture.core

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/** Accepts a host only when the session's certificate names it (RFC 2818 rules). */
internal class HostnameVerifierPolicy : HostnameVerifier {
    /**
     * Delegates to OkHttp's verifier, which matches the host against the certificate's subject
     * alternative names.
     */
    override fun verify(hostname: String, session: SSLSession): Boolean =
        OkHostnameVerifier.verify(hostname, session)
}

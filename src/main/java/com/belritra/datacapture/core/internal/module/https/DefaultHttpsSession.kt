package com.belritra.datacapture.core.internal.module.https

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.X509TrustManager

/** An HTTPS session that checks servers with [trustManager] and hosts with [hostnameVerifier]. */
internal class DefaultHttpsSession(
    val config: NativeHttpsSessionConfiguration,
    val trustManager: X509TrustManager,
    val hostnameVerifier: HostnameVerifier,
    val allowCellular: Boolean
) : NativeHttpsSession()

package com.belritra.datacapture.core

import java.io.FileNotFoundException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.X509TrustManager

/**
 * Trusts the certificates of the PEM file [resourceName], read from the class path. Construction
 * throws when the file is missing or holds no certificate.
 */
internal class PemCertificateTrustManager(resourceName: String) :
    X509TrustManager by trustManagerFor(loadPem(resourceName))

private fun loadPem(resourceName: String): KeyStore {
    /**
     * Resolved through the class loader, so the name is a class-path path without a leading slash.
     */
    val stream = PemCertificateTrustManager::class.java.classLoader?.getResourceAsStream(resourceName)
        ?: throw FileNotFoundException(resourceName)
    /**
     * The stream is closed even when parsing throws.
     */
    val certificates = stream.use { CertificateFactory.getInstance("X.509").generateCertificates(it) }
    require(certificates.isNotEmpty()) { "No certificate in $resourceName" }
    return KeyStore.getInstance(KeyStore.getDefaultType()).apply {
        load(null)
        // Distinct aliases keep every certificate; one shared alias would keep only the last.
        certificates.forEachIndexed { index, certificate -> setCertificateEntry("cert$index", certificate) }
    }
}

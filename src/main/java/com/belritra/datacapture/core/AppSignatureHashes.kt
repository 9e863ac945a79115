/*
 * Computes a SHA-1 hex fingerprint for each certificate that signed the running app. On API 28 and
 * later it takes every content signer when there are several, and otherwise only the first entry
 * of the certificate history. When that yields null, which is always the case on older releases,
 * it falls back to the deprecated signatures field.
 */
package com.belritra.datacapture.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

internal object AppSignatureHashes {
    fun getAppSignatureHashes(context: Context): List<String> {
        var signatures =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageManager = context.packageManager
                val signingInfo = packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo

                if (signingInfo?.hasMultipleSigners() == true) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo?.signingCertificateHistory?.firstOrNull()?.let {
                        arrayOf(it)
                    }
                }
            } else {
                null
            }

        if (signatures == null) {
            @Suppress("deprecation")
            signatures = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
        }

        // A null array becomes an empty list and null entries are dropped. Each digest is 20
        // bytes, so every hash is 40 lowercase hex characters; for example, byte -1 becomes "ff".
        return signatures.orEmpty()
            .filterNotNull()
            .map { signature ->
                val digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                // Format the byte array as a hexadecimal string
                digest.joinToString(separator = "", transform = ByteHexFormatter)
            }
    }
}

/*
 * Exercises the networking helpers. AppSignatureHashes reads signing data from the package
 * manager, and PemCertificateTrustManager trusts certificates from a PEM resource.
 * ConnectivityInterceptor checks the active network before an OkHttp call goes on, and
 * TrustingHttpsSessionFactory builds a DefaultHttpsSession whose CompositeTrustManager tries its
 * managers in order. Signing and network state are faked through Robolectric shadows, and a final
 * interceptor answers each request with 204, so no socket is opened.
 */
package com.belritra.datacapture.core

import android.content.Context
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.belritra.datacapture.core.internal.module.https.ConnectivityMonitor
import com.belritra.datacapture.core.internal.module.https.DefaultHttpsSession
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionConfiguration
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.FileNotFoundException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a SigningInfo from the current signers and an optional past-signing history, both set
     * through its shadow.
     */
    private fun signing(signers: Array<Signature>, history: Array<Signature>? = null) =
        SigningInfo().also { shadowOf(it).setSignatures(signers); shadowOf(it).setPastSigningCertificates(history) }

    /**
     * Also fills the legacy signatures array with one fixed entry, so that the case with a null
     * SigningInfo has something to hash.
     */
    private fun hashes(signingInfo: SigningInfo?): List<String> {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).also {
            it.signingInfo = signingInfo
            it.signatures = arrayOf(Signature(byteArrayOf(0, -1)))
        }
        return AppSignatureHashes.getAppSignatureHashes(context)
    }

    @Test
    fun appSignatureHashesAreSha1HexOfEachSignerOrOfTheFirstInTheHistory() {
        val (one, two, three) = listOf(1, 2, 3).map { Signature(byteArrayOf(it.toByte())) }
        // Without a history there is one SHA-1 hex string per current signer, in signer order.
        assertEquals(
            listOf("bf8b4530d8d246dd74ac53a13471bba17941dff7", "c4d80fa8de68f7521f32d1c17e32aedc22cd95bd"),
            hashes(signing(arrayOf(one, two)))
        )
        // With a history, a single hash comes back, and it differs from the hash of the current
        // signer two seen above, so it is taken from the first history entry.
        assertEquals(listOf("9842926af7ca0a8cca12604f945414f07b01e13d"), hashes(signing(arrayOf(two), arrayOf(three, two))))
        // With no SigningInfo, the legacy signatures array is hashed instead.
        assertEquals(listOf("aa3e5dcdd77b153f2e59bd0d8794fde33cb4e486"), hashes(null))
    }

    @Test
    fun pemTrustManagerTrustsItsFileOnlyAndNeedsTheFile() {
        val manager = PemCertificateTrustManager("made-up-trust.pem")
        val own = javaClass.classLoader!!.getResourceAsStream("made-up-trust.pem")!!
            .use { CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate }
        // The certificate read from the same resource passes without an exception.
        manager.checkServerTrusted(arrayOf(own), "ECDHE_ECDSA")
        // The first issuer that DefaultTrustManager accepts is still refused, so only the PEM
        // file's certificates count.
        val other = DefaultTrustManager().acceptedIssuers.first()
        assertThrows(CertificateException::class.java) { manager.checkServerTrusted(arrayOf(other), "ECDHE_ECDSA") }
        // A missing resource fails in the constructor rather than at the first check.
        assertThrows(FileNotFoundException::class.java) { PemCertificateTrustManager("absent.pem") }
    }

    /**
     * A null type clears the active network. The connectivity interceptor is added first, so it
     * can throw before the 204 responder is reached.
     */
    private fun connect(type: Int?, allowCellular: Boolean): Int {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
        val client = OkHttpClient.Builder()
            .addInterceptor(ConnectivityInterceptor(ConnectivityMonitor(context), allowCellular))
            .addInterceptor { Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(204).message("").body("".toResponseBody()).build() }
            .build()
        return client.newCall(Request.Builder().url("https://localhost/").build()).execute().code
    }

    @Test
    fun interceptorRefusesNoConnectionAndCellularUnlessAllowed() {
        // Having no network fails even when cellular is allowed. Mobile fails only when cellular
        // is blocked, and Wi-Fi passes either way.
        assertThrows(NoConnectionException::class.java) { connect(null, true) }
        assertThrows(CellularBlockedException::class.java) { connect(ConnectivityManager.TYPE_MOBILE, false) }
        assertEquals(204, connect(ConnectivityManager.TYPE_MOBILE, true))
        assertEquals(204, connect(ConnectivityManager.TYPE_WIFI, false))
    }

    /**
     * Appends its id to the shared log on every check and refuses unless trusts is set. Client
     * checks go through the server check.
     */
    private class Manager(private val log: MutableList<Int>, private val id: Int, private val trusts: Boolean) : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = checkServerTrusted(chain, authType)
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            log += id
            if (!trusts) throw CertificateException("refused by $id")
        }
        override fun getAcceptedIssuers() = arrayOf<X509Certificate>()
    }

    @Test
    fun sessionTrustsThroughItsManagersInOrderWithoutTheBundledCertificate() {
        val session = TrustingHttpsSessionFactory().create(NativeHttpsSessionConfiguration()) as DefaultHttpsSession
        val composite = session.trustManager as CompositeTrustManager
        // With the default configuration, FallbackTrustManager comes before DefaultTrustManager,
        // the hostname verifier is a HostnameVerifierPolicy, and cellular is off.
        assertEquals(
            listOf(FallbackTrustManager::class.java, DefaultTrustManager::class.java),
            composite.trustManagers.map { it.javaClass }
        )
        assertTrue(session.hostnameVerifier is HostnameVerifierPolicy)
        assertFalse(session.allowCellular)

        val log = mutableListOf<Int>()
        // The first manager refuses and the second accepts, so checking stops there and manager 3
        // is never called.
        CompositeTrustManager(Manager(log, 1, false), Manager(log, 2, true), Manager(log, 3, true))
            .checkServerTrusted(arrayOf(), "RSA")
        assertEquals(listOf(1, 2), log)
        val refused = assertThrows(CertificateException::class.java) {
            CompositeTrustManager(Manager(log, 4, false), Manager(log, 5, false)).checkClientTrusted(arrayOf(), "RSA")
        }
        // When all managers refuse, each is tried, and the first refusal is the one that is
        // thrown.
        assertEquals("refused by 4", refused.message)
        assertEquals(listOf(1, 2, 4, 5), log)
    }
}

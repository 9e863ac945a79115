/*
 * Checks two TLS peer classes against real JDK objects under Robolectric. KeyStoreKeyManager must
 * answer alias, key and chain lookups with what its constructor got. TlsSocketFactory must report
 * and hand out sockets set up like the factory it wraps.
 */
package dalbenor;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TlsPeersTest {
	// A self-signed EC certificate for CN=a.
	private static final String CERT = "MIIBGDCBwKADAgECAhQVypdkwnIZiSiyo+MGnQJBg60BoDAKBggqhkjOPQQDAjAMMQowCAYDVQQDDAFhMCAXDTI2MTIxMjE5MzgxNloYDzIxMjYxMTE4MTkzODE2WjAMMQowCAYDVQQDDAFhMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEYNzB398dbpsTD/K7QexGNx9bwGAdaEBZtNFkA+jhEWEEYtIe0tjkFpMtJ9965f5SYKBI39bhWaN9VSevlga4djAKBggqhkjOPQQDAgNHADBEAiAFYcWaoERnJl5Xrar6xvz0bNWllxVUdDua0W15u4GALQIgPKigFTYRLCX9GkhcSPHVvZkwGay3pHgGpnmcp3XPYuY=";

	@Test public void keyManagerGivesTheKeyAndChainOfItsAlias () throws Exception {
		X509Certificate[] chain = { (X509Certificate) CertificateFactory.getInstance ("X.509")
				.generateCertificate (new ByteArrayInputStream (Base64.getDecoder ().decode (CERT))) };
		// A fresh key that does not match the certificate; only the identity of the returned
		// objects is checked, so no pairing is needed.
		PrivateKey key = KeyPairGenerator.getInstance ("EC").generateKeyPair ().getPrivate ();
		KeyStoreKeyManager manager = new KeyStoreKeyManager ("client", key, chain);

		// Offers both key types and passes null issuers and socket, so "client" can only come from
		// the single alias held.
		String alias = manager.chooseClientAlias (new String[] { "RSA", "EC" }, null, null);
		assertEquals ("client", alias);
		// assertSame requires the very key instance, while the chain check below compares
		// element-wise, so a copied array also passes.
		assertSame (key, manager.getPrivateKey (alias));
		assertArrayEquals (chain, manager.getCertificateChain (alias));
	}

	@Test public void socketsComeFromTheGivenFactory () throws Exception {
		// The default context is already initialised, so no key or trust setup is needed.
		SSLSocketFactory given = SSLContext.getDefault ().getSocketFactory ();
		TlsSocketFactory factory = new TlsSocketFactory (given);

		assertArrayEquals (given.getSupportedCipherSuites (), factory.getSupportedCipherSuites ());
		// The no-argument createSocket gives an unconnected socket, so no network is touched.
		SSLSocket socket = (SSLSocket) factory.createSocket ();
		assertArrayEquals (given.getDefaultCipherSuites (), socket.getEnabledCipherSuites ());
	}
}

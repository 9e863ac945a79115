// Stand-in for the managed side of KeyStoreKeyManager: one client key (alias, key, chain) from its activation.
package dalbenor;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(KeyStoreKeyManager.class)
public class ShadowKeyStoreKeyManager {
	@RealObject KeyStoreKeyManager real;

	/** The activation arguments { alias, key, chain }, or nulls when activated without them. */
	private Object[] key () {
		for (Object[] a : mono.android.TypeManager.activations)
			if (a[2] == real && ((Object[]) a[3]).length == 3) return (Object[]) a[3];
		return new Object[3];
	}

	private String aliasFor (String keyType) {
		Object[] k = key ();
		return k[0] != null && ((PrivateKey) k[1]).getAlgorithm ().equals (keyType) ? (String) k[0] : null;
	}

	@Implementation protected String n_chooseClientAlias (String[] keyTypes, Principal[] issuers, Socket socket) {
		for (String t : keyTypes == null ? new String[0] : keyTypes)
			if (aliasFor (t) != null) return aliasFor (t);
		return null;
	}

	@Implementation protected String[] n_getClientAliases (String keyType, Principal[] issuers) {
		String a = aliasFor (keyType);
		return a == null ? null : new String[] { a };
	}

	@Implementation protected X509Certificate[] n_getCertificateChain (String alias) {
		Object[] k = key ();
		return alias != null && alias.equals (k[0]) ? ((X509Certificate[]) k[2]).clone () : null;
	}

	@Implementation protected PrivateKey n_getPrivateKey (String alias) {
		Object[] k = key ();
		return alias != null && alias.equals (k[0]) ? (PrivateKey) k[1] : null;
	}

	@Implementation protected String n_chooseServerAlias (String keyType, Principal[] issuers, Socket socket) {
		return null;
	}

	@Implementation protected String[] n_getServerAliases (String keyType, Principal[] issuers) {
		return null;
	}
}

/*
 * Exposes a key and certificate chain to Java's TLS stack as an X509ExtendedKeyManager whose
 * callbacks are all answered by a managed .NET peer through Mono.Android. The static block binds
 * each native method to a managed handler, and each constructor creates the matching managed
 * object. In a handshake, JSSE asks for an alias with chooseClientAlias or chooseServerAlias, then
 * fetches that alias's chain and key.
 */
package dalbenor;

public class KeyStoreKeyManager
	extends javax.net.ssl.X509ExtendedKeyManager
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each line gives the native method name, its JNI signature and the managed handler
		// getter, separated by colons. A signature that differs from the native declaration below
		// leaves that method unbound.
		__md_methods = 
			"n_chooseClientAlias:([Ljava/lang/String;[Ljava/security/Principal;Ljava/net/Socket;)Ljava/lang/String;:GetChooseClientAlias_arrayLjava_lang_String_arrayLjava_security_Principal_Ljava_net_Socket_Handler\n" +
			"n_getCertificateChain:(Ljava/lang/String;)[Ljava/security/cert/X509Certificate;:GetGetCertificateChain_Ljava_lang_String_Handler\n" +
			"n_getPrivateKey:(Ljava/lang/String;)Ljava/security/PrivateKey;:GetGetPrivateKey_Ljava_lang_String_Handler\n" +
			"n_chooseServerAlias:(Ljava/lang/String;[Ljava/security/Principal;Ljava/net/Socket;)Ljava/lang/String;:GetChooseServerAlias_Ljava_lang_String_arrayLjava_security_Principal_Ljava_net_Socket_Handler\n" +
			"n_getClientAliases:(Ljava/lang/String;[Ljava/security/Principal;)[Ljava/lang/String;:GetGetClientAliases_Ljava_lang_String_arrayLjava_security_Principal_Handler\n" +
			"n_getServerAliases:(Ljava/lang/String;[Ljava/security/Principal;)[Ljava/lang/String;:GetGetServerAliases_Ljava_lang_String_arrayLjava_security_Principal_Handler\n" +
			"";
		// Runs once, when the class is initialized and before any constructor, and binds the
		// natives listed above to the managed type named here.
		mono.android.Runtime.register ("Smartphone.App.Android.Framework.Http.KeyStoreKeyManager, Smartphone.App.Android", KeyStoreKeyManager.class, __md_methods);
	}


	public KeyStoreKeyManager ()
	{
		super ();
		// Only an exact instance of this class activates the managed peer here, and a subclass
		// skips this step. So the peer is activated at most once here, and with this constructor's
		// argument types. The empty signature selects the parameterless managed constructor.
		if (getClass () == KeyStoreKeyManager.class)
			mono.android.TypeManager.Activate ("Smartphone.App.Android.Framework.Http.KeyStoreKeyManager, Smartphone.App.Android", "", this, new java.lang.Object[] {  });
	}

	public KeyStoreKeyManager (java.lang.String alias, java.security.PrivateKey privateKey, java.security.cert.X509Certificate[] certificateChain)
	{
		super ();
		// The signature string lists the managed parameter types in the same order as the argument
		// array, separated by colons.
		if (getClass () == KeyStoreKeyManager.class)
			mono.android.TypeManager.Activate ("Smartphone.App.Android.Framework.Http.KeyStoreKeyManager, Smartphone.App.Android", "System.String, mscorlib:Java.Security.IPrivateKey, Mono.Android:Java.Security.Cert.X509Certificate[], Mono.Android", this, new java.lang.Object[] { alias, privateKey, certificateChain });
	}


	public java.lang.String chooseClientAlias (java.lang.String[] keyTypes, java.security.Principal[] issuers, java.net.Socket socket)
	{
		// The alias returned here is the one JSSE later passes to getCertificateChain and
		// getPrivateKey.
		return n_chooseClientAlias (keyTypes, issuers, socket);
	}

	private native java.lang.String n_chooseClientAlias (java.lang.String[] keyTypes, java.security.Principal[] issuers, java.net.Socket socket);


	public java.security.cert.X509Certificate[] getCertificateChain (java.lang.String alias)
	{
		return n_getCertificateChain (alias);
	}

	private native java.security.cert.X509Certificate[] n_getCertificateChain (java.lang.String alias);


	public java.security.PrivateKey getPrivateKey (java.lang.String alias)
	{
		return n_getPrivateKey (alias);
	}

	private native java.security.PrivateKey n_getPrivateKey (java.lang.String alias);


	public java.lang.String chooseServerAlias (java.lang.String keyType, java.security.Principal[] issuers, java.net.Socket socket)
	{
		return n_chooseServerAlias (keyType, issuers, socket);
	}

	private native java.lang.String n_chooseServerAlias (java.lang.String keyType, java.security.Principal[] issuers, java.net.Socket socket);


	public java.lang.String[] getClientAliases (java.lang.String keyType, java.security.Principal[] issuers)
	{
		return n_getClientAliases (keyType, issuers);
	}

	private native java.lang.String[] n_getClientAliases (java.lang.String keyType, java.security.Principal[] issuers);


	public java.lang.String[] getServerAliases (java.lang.String keyType, java.security.Principal[] issuers)
	{
		return n_getServerAliases (keyType, issuers);
	}

	private native java.lang.String[] n_getServerAliases (java.lang.String keyType, java.security.Principal[] issuers);

	/**
	 * Holds strong references that the runtime adds, so those objects stay reachable while this
	 * object is. The list is created lazily on the first add.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Empties the list but keeps it allocated, so later adds reuse it.
		if (refList != null)
			refList.clear ();
	}
}

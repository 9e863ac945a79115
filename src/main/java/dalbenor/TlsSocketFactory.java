/*
 * Supplies TLS sockets to Java code as an SSLSocketFactory whose cipher-suite queries and
 * createSocket overloads are all answered by a managed .NET peer through Mono.Android natives. The
 * second constructor hands a wrapped SSLSocketFactory to that peer during activation, and the
 * managed code decides how it is used. The six createSocket natives share one name, so the
 * registration table tells them apart only by their JNI signatures.
 */
package dalbenor;

public class TlsSocketFactory
	extends javax.net.ssl.SSLSocketFactory
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry gives the native name, its JNI signature and the managed handler getter. The
		// overloads must keep their parameter lists identical to the native declarations below.
		__md_methods = 
			"n_getDefaultCipherSuites:()[Ljava/lang/String;:GetGetDefaultCipherSuitesHandler\n" +
			"n_getSupportedCipherSuites:()[Ljava/lang/String;:GetGetSupportedCipherSuitesHandler\n" +
			"n_createSocket:()Ljava/net/Socket;:GetCreateSocketHandler\n" +
			"n_createSocket:(Ljava/lang/String;I)Ljava/net/Socket;:GetCreateSocket_Ljava_lang_String_IHandler\n" +
			"n_createSocket:(Ljava/lang/String;ILjava/net/InetAddress;I)Ljava/net/Socket;:GetCreateSocket_Ljava_lang_String_ILjava_net_InetAddress_IHandler\n" +
			"n_createSocket:(Ljava/net/InetAddress;I)Ljava/net/Socket;:GetCreateSocket_Ljava_net_InetAddress_IHandler\n" +
			"n_createSocket:(Ljava/net/InetAddress;ILjava/net/InetAddress;I)Ljava/net/Socket;:GetCreateSocket_Ljava_net_InetAddress_ILjava_net_InetAddress_IHandler\n" +
			"n_createSocket:(Ljava/net/Socket;Ljava/lang/String;IZ)Ljava/net/Socket;:GetCreateSocket_Ljava_net_Socket_Ljava_lang_String_IZHandler\n" +
			"";
		// Binds these natives to the managed type named here when the class is first initialized.
		mono.android.Runtime.register ("Smartphone.App.Android.Framework.Http.TlsSocketFactory, Smartphone.App.Android", TlsSocketFactory.class, __md_methods);
	}


	public TlsSocketFactory ()
	{
		super ();
		// Activation is skipped for subclasses, so the peer is created here only for exact
		// instances and with no arguments.
		if (getClass () == TlsSocketFactory.class)
			mono.android.TypeManager.Activate ("Smartphone.App.Android.Framework.Http.TlsSocketFactory, Smartphone.App.Android", "", this, new java.lang.Object[] {  });
	}

	public TlsSocketFactory (javax.net.ssl.SSLSocketFactory factory)
	{
		super ();
		// The wrapped factory is passed as the single managed constructor argument, typed as the
		// Mono.Android SSLSocketFactory binding.
		if (getClass () == TlsSocketFactory.class)
			mono.android.TypeManager.Activate ("Smartphone.App.Android.Framework.Http.TlsSocketFactory, Smartphone.App.Android", "Javax.Net.Ssl.SSLSocketFactory, Mono.Android", this, new java.lang.Object[] { factory });
	}


	/**
	 * Default suites are the ones enabled on new sockets, while supported suites are the ones that
	 * may be enabled. Both lists come from the managed side.
	 */
	public java.lang.String[] getDefaultCipherSuites ()
	{
		return n_getDefaultCipherSuites ();
	}

	private native java.lang.String[] n_getDefaultCipherSuites ();


	public java.lang.String[] getSupportedCipherSuites ()
	{
		return n_getSupportedCipherSuites ();
	}

	private native java.lang.String[] n_getSupportedCipherSuites ();


	/**
	 * Returns an unconnected socket that the caller connects later.
	 */
	public java.net.Socket createSocket ()
	{
		return n_createSocket ();
	}

	private native java.net.Socket n_createSocket ();


	public java.net.Socket createSocket (java.lang.String host, int port)
	{
		return n_createSocket (host, port);
	}

	private native java.net.Socket n_createSocket (java.lang.String host, int port);


	public java.net.Socket createSocket (java.lang.String host, int port, java.net.InetAddress localAddress, int localPort)
	{
		return n_createSocket (host, port, localAddress, localPort);
	}

	private native java.net.Socket n_createSocket (java.lang.String host, int port, java.net.InetAddress localAddress, int localPort);


	public java.net.Socket createSocket (java.net.InetAddress address, int port)
	{
		return n_createSocket (address, port);
	}

	private native java.net.Socket n_createSocket (java.net.InetAddress address, int port);


	public java.net.Socket createSocket (java.net.InetAddress address, int port, java.net.InetAddress localAddress, int localPort)
	{
		return n_createSocket (address, port, localAddress, localPort);
	}

	private native java.net.Socket n_createSocket (java.net.InetAddress address, int port, java.net.InetAddress localAddress, int localPort);


	/**
	 * Layers TLS over an already connected socket for host and port. Under the SSLSocketFactory
	 * contract, autoClose decides whether closing the returned socket also closes the underlying
	 * one.
	 */
	public java.net.Socket createSocket (java.net.Socket socket, java.lang.String host, int port, boolean autoClose)
	{
		return n_createSocket (socket, host, port, autoClose);
	}

	private native java.net.Socket n_createSocket (java.net.Socket socket, java.lang.String host, int port, boolean autoClose);

	private java.util.ArrayList refList;
	/**
	 * Keeps runtime-added objects reachable while this factory is, creating the list on first use.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}

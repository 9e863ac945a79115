// Stand-in for the managed side of TlsSocketFactory: every call goes to the factory it was activated with.
package dalbenor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import javax.net.ssl.SSLSocketFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(TlsSocketFactory.class)
public class ShadowTlsSocketFactory {
	@RealObject TlsSocketFactory real;

	/** The wrapped factory; the platform default when activated without one. */
	private SSLSocketFactory wrapped () {
		for (Object[] a : mono.android.TypeManager.activations)
			if (a[2] == real && ((Object[]) a[3]).length == 1) return (SSLSocketFactory) ((Object[]) a[3])[0];
		return (SSLSocketFactory) SSLSocketFactory.getDefault ();
	}

	@Implementation protected String[] n_getDefaultCipherSuites () { return wrapped ().getDefaultCipherSuites (); }

	@Implementation protected String[] n_getSupportedCipherSuites () { return wrapped ().getSupportedCipherSuites (); }

	@Implementation protected Socket n_createSocket () throws IOException { return wrapped ().createSocket (); }

	@Implementation protected Socket n_createSocket (String host, int port) throws IOException {
		return wrapped ().createSocket (host, port);
	}

	@Implementation protected Socket n_createSocket (String host, int port, InetAddress localAddress, int localPort) throws IOException {
		return wrapped ().createSocket (host, port, localAddress, localPort);
	}

	@Implementation protected Socket n_createSocket (InetAddress address, int port) throws IOException {
		return wrapped ().createSocket (address, port);
	}

	@Implementation protected Socket n_createSocket (InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return wrapped ().createSocket (address, port, localAddress, localPort);
	}

	@Implementation protected Socket n_createSocket (Socket socket, String host, int port, boolean autoClose) throws IOException {
		return wrapped ().createSocket (socket, host, port, autoClose);
	}
}

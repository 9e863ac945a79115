// Stand-in for the managed app's runtime (a host): records each managed peer it is asked to activate.
package mono.android;

public final class TypeManager {
	/** Each activation as { managed type name, constructor signature, Java peer, arguments }, in call order. */
	public static final java.util.List<Object[]> activations = new java.util.ArrayList<> ();

	public static void Activate (String typeName, String signature, Object peer, Object[] arguments)
	{
		activations.add (new Object[] { typeName, signature, peer, arguments });
	}
}

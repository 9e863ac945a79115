// Stand-in for the managed app's runtime (a host): records each peer class it is asked to register.
package mono.android;

public final class Runtime {
	/** Each registration as { managed type name, Java class, method list }, in call order. */
	public static final java.util.List<Object[]> registrations = new java.util.ArrayList<> ();

	public static void register (String typeName, Class type, String methods)
	{
		registrations.add (new Object[] { typeName, type, methods });
	}
}

/*
 * Java peer for a managed type nested in UiThreadHandler, whose only Java override is hashCode,
 * answered by the managed side.
 */
package obsarix;

public class UiThreadHandler_ActionKey
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_hashCode:()I:GetGetHashCodeHandler\n" +
			"";
		mono.android.Runtime.register ("Smartphone.App.Android.Framework.Handlers.UiThreadHandler+ActionKey, Smartphone.App.Android", UiThreadHandler_ActionKey.class, __md_methods);
	}


	public UiThreadHandler_ActionKey ()
	{
		super ();
		// The parameterless managed constructor is activated, and only for exact instances.
		if (getClass () == UiThreadHandler_ActionKey.class)
			mono.android.TypeManager.Activate ("Smartphone.App.Android.Framework.Handlers.UiThreadHandler+ActionKey, Smartphone.App.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Hash-based Java collections use the hash value computed by the managed peer.
	 */
	public int hashCode ()
	{
		return n_hashCode ();
	}

	private native int n_hashCode ();

	private java.util.ArrayList refList;
	/**
	 * Keeps runtime-added objects reachable while this key is.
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

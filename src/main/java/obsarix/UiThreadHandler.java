/*
 * Routes messages posted to this Android Handler into a managed .NET peer by overriding
 * dispatchMessage rather than handleMessage.
 */
package obsarix;

public class UiThreadHandler
	extends android.os.Handler
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_dispatchMessage:(Landroid/os/Message;)V:GetDispatchMessage_Landroid_os_Message_Handler\n" +
			"";
		mono.android.Runtime.register ("Smartphone.App.Android.Framework.Handlers.UiThreadHandler, Smartphone.App.Android", UiThreadHandler.class, __md_methods);
	}


	public UiThreadHandler ()
	{
		super ();
		if (getClass () == UiThreadHandler.class)
			mono.android.TypeManager.Activate ("Smartphone.App.Android.Framework.Handlers.UiThreadHandler, Smartphone.App.Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Messages posted here are dispatched on the given looper's thread.
	 */
	public UiThreadHandler (android.os.Looper looper)
	{
		super (looper);
		// The peer is activated only for exact instances, with the looper as its single managed
		// argument.
		if (getClass () == UiThreadHandler.class)
			mono.android.TypeManager.Activate ("Smartphone.App.Android.Framework.Handlers.UiThreadHandler, Smartphone.App.Android", "Android.OS.Looper, Mono.Android", this, new java.lang.Object[] { looper });
	}


	/**
	 * The base Handler.dispatchMessage is not called here. Whether a posted Runnable or
	 * handleMessage runs is therefore left to the managed implementation.
	 */
	public void dispatchMessage (android.os.Message message)
	{
		n_dispatchMessage (message);
	}

	private native void n_dispatchMessage (android.os.Message message);

	private java.util.ArrayList refList;
	/**
	 * Keeps runtime-added objects reachable while this handler is, creating the list on first add.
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

/*
 * Receives Android Handler messages and passes each one through a registered native method to a
 * managed .NET peer, which does the work.
 */
package obsarix;

public class ShowNotificationHandler
	extends android.os.Handler
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n" +
			"";
		mono.android.Runtime.register ("Smartphone.App.Android.Framework.Handlers.ShowNotificationHandler, Smartphone.App.Android", ShowNotificationHandler.class, __md_methods);
	}


	public ShowNotificationHandler ()
	{
		super ();
		// The peer is activated only for exact instances, using the parameterless managed
		// constructor.
		if (getClass () == ShowNotificationHandler.class)
			mono.android.TypeManager.Activate ("Smartphone.App.Android.Framework.Handlers.ShowNotificationHandler, Smartphone.App.Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Binds the handler to the given looper, so messages are handled on that looper's thread. The
	 * no-argument constructor uses the calling thread's looper instead.
	 */
	public ShowNotificationHandler (android.os.Looper looper)
	{
		super (looper);
		if (getClass () == ShowNotificationHandler.class)
			mono.android.TypeManager.Activate ("Smartphone.App.Android.Framework.Handlers.ShowNotificationHandler, Smartphone.App.Android", "Android.OS.Looper, Mono.Android", this, new java.lang.Object[] { looper });
	}


	/**
	 * The base dispatchMessage calls this for messages that carry no Runnable callback.
	 */
	public void handleMessage (android.os.Message message)
	{
		n_handleMessage (message);
	}

	private native void n_handleMessage (android.os.Message message);

	private java.util.ArrayList refList;
	/**
	 * Keeps runtime-added objects reachable while this handler is, with the list created lazily.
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

// Stand-in for the managed app's runtime (a host): a Java peer keeps what its managed side references.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}

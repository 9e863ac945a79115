/*
 * Drives five Java peer classes under Robolectric and reads back what the stub managed runtime and
 * the Robolectric shadows recorded. The stub runtime keeps static lists: Runtime.registrations,
 * filled when a peer class is initialised, and TypeManager.activations, filled by peer
 * constructors. The tests look up records in these lists by object identity through find.
 */
package obsarix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import dalbenor.KeyStoreKeyManager;
import dalbenor.TlsSocketFactory;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import mono.android.IGCUserPeer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class ManagedPeersTest {
	/**
	 * Returns the first record whose column at holds the very object given (== identity, not
	 * equals), or null; callers that index the result turn a miss into a NullPointerException.
	 */
	private static Object[] find (List<Object[]> records, int at, Object value) {
		for (Object[] r : records) if (r[at] == value) return r;
		return null;
	}

	@Test public void handlersHandTheirMessagesToTheManagedSide () {
		UiThreadHandler ui = new UiThreadHandler (Looper.getMainLooper ());
		ShowNotificationHandler show = new ShowNotificationHandler ();
		// Fails if run, so the test requires UiThreadHandler to hand posted work to its shadow
		// instead of running it.
		Runnable posted = () -> fail ("UiThreadHandler ran a callback in Java");
		boolean[] ran = { false };
		ui.sendEmptyMessage (7);
		ui.post (posted);
		show.sendEmptyMessage (8);
		show.post (() -> ran[0] = true);
		// Runs every message queued on the main looper so far, in order; the recorded lists are
		// read only after this.
		shadowOf (Looper.getMainLooper ()).idle ();

		List<android.os.Message> dispatched = Shadow.<ShadowUiThreadHandler>extract (ui).dispatched;
		assertEquals (7, dispatched.get (0).what);
		assertSame (posted, dispatched.get (1).getCallback ());
		List<android.os.Message> handled = Shadow.<ShadowShowNotificationHandler>extract (show).handled;
		// One entry only: Android's Handler runs a message's callback in place of handleMessage,
		// so the posted lambda sets ran[0] without being recorded.
		assertEquals (1, handled.size ());
		assertEquals (8, handled.get (0).what);
		assertTrue (ran[0]);

		UiThreadHandler_ActionKey key = new UiThreadHandler_ActionKey ();
		key.hashCode ();
		assertEquals (1, Shadow.<ShadowUiThreadHandler_ActionKey>extract (key).hashCalls);
	}

	@Test public void eachPeerRegistersAllItsNativesAtClassLoad () throws Exception {
		for (Class<?> c : new Class<?>[] { KeyStoreKeyManager.class, TlsSocketFactory.class, ShowNotificationHandler.class,
				UiThreadHandler.class, UiThreadHandler_ActionKey.class }) {
			// initialize true runs the static initialiser, which must have called Runtime.register
			// for the class.
			Class.forName (c.getName (), true, c.getClassLoader ());
			Object[] r = find (mono.android.Runtime.registrations, 1, c);
			// For UiThreadHandler_ActionKey this expects "Smartphone.App.Android.Framework.<one
			// segment>.UiThreadHandler+ActionKey, Smartphone.App.Android"; the failure message
			// shows the actual name.
			assertTrue ((String) r[0], ((String) r[0]).matches ("Smartphone\\.App\\.Android\\.Framework\\.\\w+\\."
					+ c.getSimpleName ().replace ("_", "\\+") + ", Smartphone\\.App\\.Android"));
			Set<String> registered = new TreeSet<> (), natives = new TreeSet<> ();
			for (String line : ((String) r[2]).split ("\n"))
				registered.add (line.substring (0, line.lastIndexOf (':')));
			for (Method m : c.getDeclaredMethods ())
				if (m.getName ().startsWith ("n_"))
					natives.add (m.getName () + ":" + MethodType.methodType (m.getReturnType (), m.getParameterTypes ()).toMethodDescriptorString ());
			assertEquals (natives, registered);
		}
	}

	private static void activates (Object peer, Object... args) {
		Object[] a = find (mono.android.TypeManager.activations, 2, peer);
		assertEquals (find (mono.android.Runtime.registrations, 1, peer.getClass ())[0], a[0]);
		assertArrayEquals (args, (Object[]) a[3]);
		// An empty signature counts as no arguments, because "".split(":") gives one empty part
		// rather than none.
		assertEquals (args.length, ((String) a[1]).isEmpty () ? 0 : ((String) a[1]).split (":").length);
	}

	@Test public void onlyTheExactClassActivatesItsManagedPeer () {
		Looper l = Looper.getMainLooper ();
		X509Certificate[] chain = {};
		TlsSocketFactory inner = new TlsSocketFactory ();
		activates (new KeyStoreKeyManager ());
		activates (new KeyStoreKeyManager ("a", null, chain), "a", null, chain);
		activates (inner);
		activates (new TlsSocketFactory (inner), inner);
		activates (new ShowNotificationHandler ());
		activates (new ShowNotificationHandler (l), l);
		activates (new UiThreadHandler ());
		activates (new UiThreadHandler (l), l);
		activates (new UiThreadHandler_ActionKey ());
		for (Object sub : new Object[] { new KeyStoreKeyManager () {}, new KeyStoreKeyManager ("a", null, chain) {},
				new TlsSocketFactory () {}, new TlsSocketFactory (inner) {}, new ShowNotificationHandler () {},
				new ShowNotificationHandler (l) {}, new UiThreadHandler () {}, new UiThreadHandler (l) {}, new UiThreadHandler_ActionKey () {} })
			assertNull (find (mono.android.TypeManager.activations, 2, sub));
	}

	@Test public void referencesAreHeldUntilCleared () throws Exception {
		for (IGCUserPeer p : new IGCUserPeer[] { new KeyStoreKeyManager (), new TlsSocketFactory (), new ShowNotificationHandler (),
				new UiThreadHandler (), new UiThreadHandler_ActionKey () }) {
			p.monodroidClearReferences ();
			p.monodroidAddReference (this);
			Field f = p.getClass ().getDeclaredField ("refList");
			f.setAccessible (true);
			List<?> refs = (List<?>) f.get (p);
			assertEquals (List.of (this), refs);
			p.monodroidClearReferences ();
			// refs is the list read before clearing, so this passes only if clearing empties that
			// same list instead of replacing it.
			assertTrue (refs.isEmpty ());
		}
	}
}

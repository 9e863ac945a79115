// Stand-in for the managed side of UiThreadHandler.ActionKey: an identity hash, counting the calls.
package obsarix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(UiThreadHandler_ActionKey.class)
public class ShadowUiThreadHandler_ActionKey {
	@RealObject UiThreadHandler_ActionKey real;
	public int hashCalls;

	@Implementation protected int n_hashCode () {
		hashCalls++;
		return System.identityHashCode (real);
	}
}

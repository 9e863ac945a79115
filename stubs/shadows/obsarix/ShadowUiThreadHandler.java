// Stand-in for the managed side of UiThreadHandler: keeps a copy of each message dispatched to it.
package obsarix;

import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UiThreadHandler.class)
public class ShadowUiThreadHandler {
	/** Copies, since the looper recycles each message once dispatched. */
	public final List<Message> dispatched = new ArrayList<> ();

	@Implementation protected void n_dispatchMessage (Message message) { dispatched.add (Message.obtain (message)); }
}

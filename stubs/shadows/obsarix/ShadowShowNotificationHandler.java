// Stand-in for the managed side of ShowNotificationHandler: keeps a copy of each message it handles.
package obsarix;

import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ShowNotificationHandler.class)
public class ShadowShowNotificationHandler {
	/** Copies, since the looper recycles each message once handled. */
	public final List<Message> handled = new ArrayList<> ();

	@Implementation protected void n_handleMessage (Message message) { handled.add (Message.obtain (message)); }
}

// Stand-in for the FragmentManager members that the merged FragmentLifecycleCallbacksDispatcher copy reads (private in
// the served fragment library): a thin subclass of the real FragmentManager.
package fragmentlifecycle;

import android.content.Context;

import app.async.CallbackDispatcher;

public class FragmentManager extends androidx.fragment.app.FragmentManager {
    /** mParent: the fragment that owns this manager, null for an activity's own manager. */
    public Fragment parent;
    /** mHost */
    public Host host;
    /** mLifecycleCallbacksDispatcher */
    public final CallbackDispatcher lifecycleCallbacksDispatcher = new CallbackDispatcher(this);

    public static class Host {
        public Context context;
    }
}

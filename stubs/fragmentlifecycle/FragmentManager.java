// Stand-in for the FragmentManager members that the merged FragmentLifecycleCallbacksDispatcher copy reads under
// shrunk names (private in the served fragment library): a thin subclass of the real FragmentManager.
package fragmentlifecycle;

import android.content.Context;

import app.async.CallbackDispatcher;

public class FragmentManager extends androidx.fragment.app.FragmentManager {
    /** mParent: the fragment that owns this manager, null for an activity's own manager. */
    public Fragment p;
    /** mHost: o is the host's context. */
    public Host n_2;
    /** mLifecycleCallbacksDispatcher */
    public final CallbackDispatcher k = new CallbackDispatcher(this);

    public static class Host {
        public Context o;
    }
}

// Stand-in for FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder (package-private in the fragment
// library): a registered callback and whether it also hears child fragments.
package fragmentlifecycle;

import androidx.fragment.app.FragmentManager;

public class FragmentLifecycleCallbacksHolder {
    public FragmentManager.FragmentLifecycleCallbacks callback;
    public boolean recursive;
}

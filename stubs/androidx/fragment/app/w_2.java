// Stand-in for FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder (package-private in the fragment
// library): a registered callback (a) and whether it also hears child fragments (b).
package androidx.fragment.app;

public class w_2 {
    public FragmentManager.FragmentLifecycleCallbacks a;
    public boolean b;
}

// Stand-in for FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder (package-private in the fragment
// library): a registered callback (a) and whether it also hears child fragments (b).
package androidx.fragment.app;

public class w_2 {
    public final FragmentManager.FragmentLifecycleCallbacks a;
    public final boolean b;

    public w_2(FragmentManager.FragmentLifecycleCallbacks callback, boolean recursive) {
        this.a = callback;
        this.b = recursive;
    }
}

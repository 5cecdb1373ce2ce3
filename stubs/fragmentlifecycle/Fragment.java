// Stand-in for the Fragment member that the merged FragmentLifecycleCallbacksDispatcher copy calls under a shrunk name:
// a thin subclass of the real Fragment whose m() is getParentFragmentManager().
package fragmentlifecycle;

public class Fragment extends androidx.fragment.app.Fragment {
    public FragmentManager m() {
        return (FragmentManager) getParentFragmentManager();
    }
}

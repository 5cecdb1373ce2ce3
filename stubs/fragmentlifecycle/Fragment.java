// Stand-in for the Fragment member that the merged FragmentLifecycleCallbacksDispatcher copy calls: a thin subclass of
// the real Fragment whose parentFragmentManager() is getParentFragmentManager() as this package's FragmentManager.
package fragmentlifecycle;

public class Fragment extends androidx.fragment.app.Fragment {
    public FragmentManager parentFragmentManager() {
        return (FragmentManager) getParentFragmentManager();
    }
}

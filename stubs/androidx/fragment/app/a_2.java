// Stand-in for androidx.fragment.app.BackStackRecord under its shrunk name a_2: a real FragmentTransaction of the given manager.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(G_2 fragmentManager) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    // replace(containerViewId, fragment)
    public void j(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
    }

    // commitInternal(allowStateLoss)
    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}

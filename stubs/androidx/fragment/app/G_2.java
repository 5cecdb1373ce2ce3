// Stand-in for androidx.fragment.app.FragmentManager under its shrunk name G_2: holds the real support FragmentManager.
package androidx.fragment.app;

public final class G_2 {
    public final FragmentManager manager;

    public G_2(FragmentManager manager) {
        this.manager = manager;
    }
}

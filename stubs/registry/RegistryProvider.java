// Stand-in for the Fragment's ActivityResultRegistry provider (library internal): the host activity's registry.
package registry;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

public final class RegistryProvider {
    private final Fragment fragment;

    public RegistryProvider(int kind, Fragment fragment) {
        this.fragment = fragment;
    }

    public ActivityResultRegistry get() {
        return fragment.requireActivity().getActivityResultRegistry();
    }
}

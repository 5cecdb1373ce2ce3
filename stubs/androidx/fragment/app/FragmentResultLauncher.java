// Stand-in for the Fragment's ActivityResultLauncher wrapper (library internal): launches through the registered real launcher.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentResultLauncher {
    private final AtomicReference reference;

    public FragmentResultLauncher(AtomicReference reference) {
        this.reference = reference;
    }

    public void launch(Object input) {
        ((ActivityResultLauncher) reference.get()).launch(input);
    }
}

// Stand-in for the Fragment's ActivityResultLauncher wrapper (library internal, shrunk name n): launches through the registered real launcher.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

public final class n {
    private final AtomicReference reference;

    public n(AtomicReference reference) {
        this.reference = reference;
    }

    // launch(input)
    public void a(Object input) {
        ((ActivityResultLauncher) reference.get()).launch(input);
    }
}

// Stand-in for the Fragment's pre-attach activity-result registration (library internal, shrunk name m_2): registers through the real registerForActivityResult.
package androidx.fragment.app;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;

import registry.RegistryProvider;

public final class m_2 {
    private final p_2 fragment;
    private final RegistryProvider registryProvider;
    private final AtomicReference reference;
    private final ActivityResultContracts.StartActivityForResult contract;
    private final ActivityResultCallback<ActivityResult> callback;

    public m_2(p_2 fragment, RegistryProvider registryProvider, AtomicReference reference, ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback<ActivityResult> callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    // onPreAttached()
    public void a() {
        reference.set(fragment.registerForActivityResult(contract, registryProvider.get(), callback));
    }
}

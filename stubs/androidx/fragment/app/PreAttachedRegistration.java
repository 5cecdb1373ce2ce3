// Stand-in for the Fragment's pre-attach activity-result registration (library internal): registers through the real registerForActivityResult.
package androidx.fragment.app;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;

import registry.RegistryProvider;

public final class PreAttachedRegistration {
    private final PreAttachFragment fragment;
    private final RegistryProvider registryProvider;
    private final AtomicReference reference;
    private final ActivityResultContracts.StartActivityForResult contract;
    private final ActivityResultCallback<ActivityResult> callback;

    public PreAttachedRegistration(PreAttachFragment fragment, RegistryProvider registryProvider, AtomicReference reference, ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback<ActivityResult> callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public void onPreAttached() {
        // Unlike the library, which registers with the registry directly under a generated key,
        // this re-enters the public registerForActivityResult.
        reference.set(fragment.registerForActivityResult(contract, registryProvider.get(), callback));
    }
}

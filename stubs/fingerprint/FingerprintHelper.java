// Stand-in for androidx.biometric's BiometricManager.DefaultInjector (androidx.biometric, not served): holds the context.
package fingerprint;

import android.content.Context;

public class FingerprintHelper {
    public final Context context;

    /** The merged class takes its mode; 0 is the injector. */
    public FingerprintHelper(Context context, int mode) {
        this.context = context;
    }
}

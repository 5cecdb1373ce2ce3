// Stand-in for androidx.biometric's BiometricManager.Api29Impl (shrunk name n; androidx.biometric is not served).
package androidx.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class n {
    /** create(Context) */
    public static BiometricManager b(Context context) {
        return context.getSystemService(BiometricManager.class);
    }
}

// Stand-in for androidx.core's FingerprintManagerCompat.Api23Impl (package-private there): the platform calls.
package fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public final class FingerprintApi {
    /** getFingerprintManagerOrNull */
    public static FingerprintManager getManager(Context context) {
        // On API 23 this also requires the fingerprint feature, which androidx.core does not check
        // there.
        if (Build.VERSION.SDK_INT >= 23
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return context.getSystemService(FingerprintManager.class);
        }
        return null;
    }

    public static boolean isHardwareDetected(FingerprintManager manager) {
        return manager.isHardwareDetected();
    }

    public static boolean hasEnrolledFingerprints(FingerprintManager manager) {
        return manager.hasEnrolledFingerprints();
    }
}

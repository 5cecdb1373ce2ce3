// Stand-in for Play services' GoogleApiAvailabilityLight (not served): only the availability check the cache calls.
package playservices;

import android.content.Context;
import android.content.pm.PackageManager;

public class ViewTypeFactory {
    /** 0 = SUCCESS, 1 = SERVICE_MISSING, 2 = SERVICE_VERSION_UPDATE_REQUIRED, as in ConnectionResult. */
    public int resolve(Context context, int minVersion) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            return versionCode < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}

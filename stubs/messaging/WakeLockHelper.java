// Stand-in for Firebase Messaging's WakeLockHolder (Firebase not served): no wake lock is taken here, so there is none to release.
package messaging;

import android.content.Intent;

public final class WakeLockHelper {
    public static void completeWakefulIntent(Intent intent) {
    }
}

// Stand-in for Play services' iid MessengerCompat (Play services not served): only built from the remote binder.
package messaging;

import android.os.IBinder;

public final class MessengerCompat {
    public MessengerCompat(IBinder binder) {
    }
}

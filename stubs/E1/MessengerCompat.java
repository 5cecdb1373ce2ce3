// Stand-in for Play services' iid MessengerCompat (Play services not served): the binder of a remote
// IMessengerCompat.
package E1;

import android.os.IBinder;

public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}

// Stand-in for Firebase Messaging (Firebase not served): the shared token store and the blocking token read. There is
// no Play services messaging service here, so the token read fails the way Firebase does when it is unavailable.
package com.google.firebase.messaging;

import java.io.IOException;

import fcmstore.SharedStore;

public class FirebaseMessaging {
    public static SharedStore k;

    /** The auto-init setting; e() = isEnabled(). Nothing enables auto-init here. */
    public static final class AutoInit {
        public boolean e() {
            return false;
        }
    }

    public final AutoInit e = new AutoInit();

    /** blockingGetToken */
    public Object a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}

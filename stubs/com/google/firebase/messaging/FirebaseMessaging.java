// Stand-in for Firebase Messaging (Firebase not served): the shared token store and the blocking token read. There is
// no Play services messaging service here, so the token read fails the way Firebase does when it is unavailable.
package com.google.firebase.messaging;

import java.io.IOException;

import fcmstore.SharedStore;

public class FirebaseMessaging {
    public static SharedStore store;

    /** The auto-init setting. Nothing enables auto-init here. */
    public static final class AutoInit {
        public boolean isEnabled() {
            return false;
        }
    }

    public final AutoInit autoInit = new AutoInit();

    public Object blockingGetToken() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}

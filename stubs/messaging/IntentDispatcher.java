// Stand-in for Firebase Messaging's notification-open logging (Firebase not served). There is no analytics here to
// log the opened notification to, so nothing is sent.
package messaging;

import android.content.Intent;

public class IntentDispatcher {
    public static void dispatch(Intent intent) {
    }
}

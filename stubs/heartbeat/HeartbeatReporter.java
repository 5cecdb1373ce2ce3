// Stand-in for Firebase's DefaultHeartBeatController (Firebase not served): only built by its factory.
package heartbeat;

import android.content.Context;

import java.util.concurrent.Executor;

public class HeartbeatReporter {
    public HeartbeatReporter(Context context, String persistenceKey, Object consumers, Object userAgentProvider, Executor executor) {
    }
}

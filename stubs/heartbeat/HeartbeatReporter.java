// Stand-in for Firebase's DefaultHeartBeatController (Firebase not served): holds what its factory passes in.
package heartbeat;

import android.content.Context;

import java.util.concurrent.Executor;

public class HeartbeatReporter {
    public final Context context;
    public final String persistenceKey;
    public final Object consumers;
    public final Object userAgentProvider;
    public final Executor executor;

    public HeartbeatReporter(Context context, String persistenceKey, Object consumers, Object userAgentProvider, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.executor = executor;
    }
}

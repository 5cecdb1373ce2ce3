// Stand-in for Firebase Messaging's TopicsSubscriber (Firebase not served): only the members ActionHandler calls.
package messaging;

import java.util.ArrayDeque;

public class TopicSyncer {
    public static final class Store {
        public final ArrayDeque<Object> operations = new ArrayDeque<>();

        public synchronized Object nextOperation() {
            return operations.peek();
        }
    }

    public final Store store = new Store();
    public boolean syncScheduled;

    public synchronized void scheduleSync(long delaySeconds) {
        syncScheduled = true;
    }
}

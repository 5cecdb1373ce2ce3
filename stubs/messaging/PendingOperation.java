// Stand-in for Firebase Messaging's pending bind request (Firebase not served): its completion source.
package messaging;

import tasks.TaskImpl;

public class PendingOperation {
    public static final class Completion {
        public final TaskImpl task = new TaskImpl();

        public boolean trySetResult(Object result) {
            synchronized (task.lock) {
                if (task.complete) {
                    return false;
                }
            }
            task.setResult(result);
            return true;
        }
    }

    public final Completion completion = new Completion();
}

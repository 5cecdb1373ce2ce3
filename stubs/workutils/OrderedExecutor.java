// Stand-in for WorkManager's SerialExecutor (androidx.work, not served): runs queued tasks one after another on the
// executor it wraps.
package workutils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class OrderedExecutor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Executor executor;

    public synchronized void runNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}

// Stand-in for WorkManager's WorkForegroundRunnable (androidx.work, not served): its future and the worker whose
// foreground info it asks for.
package workutils;

import listenable.CallbackFuture;
import workfutures.SettableResult;

public class ForegroundRunnable {
    public final SettableResult future = new SettableResult();
    public Worker worker;

    /** The part of WorkManager's ListenableWorker used here. */
    public interface Worker {
        CallbackFuture getForegroundInfoAsync();
    }
}

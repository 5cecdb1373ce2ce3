// Stand-in for WorkManager's WorkerWrapper (androidx.work, not served): the future of the worker's result.
package app.work;

import workfutures.SettableResult;

public class WorkerRunner {
    public final SettableResult resultFuture = new SettableResult();
}

// Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work, not served): only the fields the merged code
// reads under their shrunk names: i = the lock, j = whether the constraints are unmet, k = the result future.
package androidx.work.impl.workers;

import workfutures.SettableResult;

public class ConstraintTrackingWorker {
    public final Object i = new Object();
    public volatile boolean j;
    public final SettableResult k = new SettableResult();
}

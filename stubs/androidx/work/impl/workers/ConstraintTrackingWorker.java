// Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work, not served): only the fields the merged code
// reads: the lock, whether the constraints are unmet, and the result future.
package androidx.work.impl.workers;

import workfutures.SettableResult;

public class ConstraintTrackingWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableResult future = new SettableResult();
}

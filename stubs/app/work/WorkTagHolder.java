// Stand-in for WorkManager's StartStopToken (androidx.work, not served): the token that stands for one started work id.
package app.work;

import app.async.WorkGenerationalId;

public class WorkTagHolder {
    public WorkTagHolder(WorkGenerationalId id) {
    }
}

// Stand-in for WorkManager's WorkGenerationalId (androidx.work, not served): the work spec id.
package app.async;

public class WorkGenerationalId {
    public String workSpecId;
}

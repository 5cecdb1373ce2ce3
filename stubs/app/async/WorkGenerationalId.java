// Stand-in for WorkManager's WorkGenerationalId (androidx.work, not served): the work spec id, compared by value as a map key.
package app.async;

public class WorkGenerationalId {
    public final String workSpecId;

    public WorkGenerationalId(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkGenerationalId && workSpecId.equals(((WorkGenerationalId) other).workSpecId);
    }

    @Override
    public int hashCode() {
        return workSpecId.hashCode();
    }
}

// Stand-in for WorkManager's ConstraintTracker (androidx.work, not served): its current state.
package trackers;

public class StateTracker {
    public volatile Object currentState;
}

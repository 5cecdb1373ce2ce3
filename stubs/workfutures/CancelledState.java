// Stand-in for the Cancellation value of WorkManager's AbstractFuture (androidx.work, not served).
package workfutures;

public final class CancelledState {
    public final boolean wasInterrupted;

    public CancelledState(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}

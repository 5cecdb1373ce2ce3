// Stand-in for WorkManager's SettableFuture (androidx.work, not served): the value slot is set once, to a value, to
// the future it follows, or to a CancelledState.
package workfutures;

import listenable.CallbackFuture;

public class SettableResult {
    public volatile Object value;

    public synchronized boolean set(Object result) {
        if (value != null) {
            return false;
        }
        value = result;
        notifyAll();
        return true;
    }

    public synchronized boolean setFuture(CallbackFuture future) {
        if (value instanceof CancelledState) {
            future.cancel(((CancelledState) value).wasInterrupted);
            return false;
        }
        if (value != null) {
            return false;
        }
        value = future;
        return true;
    }

    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (value != null) {
            return false;
        }
        value = new CancelledState(mayInterruptIfRunning);
        notifyAll();
        return true;
    }
}

// Stand-in for androidx.concurrent's AbstractResolvableFuture (concurrent-futures not served): the value slot, the
// compare-and-set on it and the completion that wakes waiters.
package futurebase;

public abstract class BaseFuture {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public volatile Object value;

    public static final class AtomicHelper {
        public boolean casValue(BaseFuture future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}

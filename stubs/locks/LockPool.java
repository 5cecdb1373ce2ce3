// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool (library internal): the queue of released locks.
package locks;

import java.util.ArrayDeque;
import java.util.Queue;

public class LockPool {
    public final Queue<WriteLock> pool = new ArrayDeque<>();

    /** The merged class takes its mode; 0, the only one used, is this pool. */
    public LockPool(int mode) {
    }
}

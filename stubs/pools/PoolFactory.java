// Stand-in for Glide's FactoryPools under the name the merged SafeKeyGenerator copy uses: create is threadSafe.
package pools;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

public final class PoolFactory {
    public static <T extends FactoryPools.Poolable> Pools.Pool<T> create(int size, FactoryPools.Factory<T> factory) {
        return FactoryPools.threadSafe(size, factory);
    }
}

// Stand-in for Glide's DiskCacheStrategy under the name the merged Glide code uses: holds the real strategy and
// hands on to it.
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CacheStrategy {
    public static final CacheStrategy NONE = new CacheStrategy(DiskCacheStrategy.NONE);

    public final DiskCacheStrategy strategy;

    public CacheStrategy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    /** isDataCacheable; the merged code passes the DataSource as its ordinal. */
    public boolean isCacheable(int dataSource) {
        return strategy.isDataCacheable(DataSource.values()[dataSource]);
    }
}

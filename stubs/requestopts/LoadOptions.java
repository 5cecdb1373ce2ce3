// Stand-in for Glide's RequestOptions under the name the merged Glide code uses: holds a real RequestOptions.
package requestopts;

import com.bumptech.glide.request.RequestOptions;

import engine.CacheStrategy;

public class LoadOptions extends BaseLoadOptions {
    public LoadOptions() {
        super(new RequestOptions());
    }

    /** diskCacheStrategy */
    public BaseLoadOptions cacheStrategy(CacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy.strategy);
        return this;
    }
}

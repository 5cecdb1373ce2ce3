// Stand-in for Glide's LruCache under the name the merged SafeKeyGenerator copy uses: the real cache.
package util;

import com.bumptech.glide.util.LruCache;

public class LruStore extends LruCache<Object, Object> {
    public LruStore(long size) {
        super(size);
    }
}

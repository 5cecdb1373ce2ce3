// Stand-in for Glide's Key under the name the merged SafeKeyGenerator copy uses: writeTo is updateDiskCacheKey.
package encoding;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public interface CacheKey extends Key {
    default void writeTo(MessageDigest messageDigest) {
        updateDiskCacheKey(messageDigest);
    }
}

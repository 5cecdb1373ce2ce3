// Stand-in for Glide's Resource under the name the merged BitmapDrawableEncoder copy uses: the real interface.
package engine;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceHolder<Z> extends Resource<Z> {
}

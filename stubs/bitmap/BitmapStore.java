// Stand-in for Glide's BitmapPool under the name the merged BitmapDrawableEncoder copy uses: the real interface.
package bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapStore extends BitmapPool {
}

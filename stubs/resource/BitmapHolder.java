// Stand-in for Glide's BitmapResource under the name the merged BitmapDrawableEncoder copy uses (pool first).
package resource;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import bitmap.BitmapStore;

public class BitmapHolder extends BitmapResource {
    public BitmapHolder(BitmapStore pool, Bitmap bitmap) {
        super(bitmap, pool);
    }
}

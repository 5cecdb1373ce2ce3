// Shim over Glide's BitmapPool: setBitmap hands the bitmap back to the pool (BitmapPool.put).
package T0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class ImageTarget {
    private final BitmapPool pool;

    public ImageTarget(BitmapPool pool) {
        this.pool = pool;
    }

    public void setBitmap(Bitmap bitmap) {
        pool.put(bitmap);
    }
}

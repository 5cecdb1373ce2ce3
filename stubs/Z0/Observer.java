// Shim: the shrunk form of Glide's Downsampler.DecodeCallbacks, under the method names ResponseHandler implements.
package Z0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import T0.ImageTarget;

public interface Observer extends Downsampler.DecodeCallbacks {
    void reset();

    void deliverBitmap(ImageTarget target, Bitmap bitmap);

    @Override
    default void onObtainBounds() {
        reset();
    }

    @Override
    default void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) {
        deliverBitmap(new ImageTarget(bitmapPool), downsampled);
    }
}

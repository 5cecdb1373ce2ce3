// Stand-in for Glide's Downsampler.DecodeCallbacks under its shrunk name and the method names ResponseHandler implements.
package transform;

import android.graphics.Bitmap;

import bitmappool.BitmapPool;

public interface Observer {
    void reset();

    void deliverBitmap(BitmapPool bitmapPool, Bitmap bitmap);
}

// Stand-in for Glide's Downsampler.DecodeCallbacks under its shrunk name and the method names ResponseHandler implements.
package Z0;

import android.graphics.Bitmap;

import T0.ImageTarget;

public interface Observer {
    void reset();

    void deliverBitmap(ImageTarget target, Bitmap bitmap);
}

// Stand-in for Glide's BitmapPool, of which the app calls only put (here setBitmap).
package bitmappool;

import android.graphics.Bitmap;

public interface BitmapPool {
    void setBitmap(Bitmap bitmap);
}

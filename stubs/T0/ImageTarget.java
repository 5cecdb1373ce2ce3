// Stand-in for Glide's BitmapPool under its shrunk name: setBitmap is put.
package T0;

import android.graphics.Bitmap;

public interface ImageTarget {
    void setBitmap(Bitmap bitmap);
}

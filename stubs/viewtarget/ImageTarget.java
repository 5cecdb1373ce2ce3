// Stand-in for Glide's BitmapImageViewTarget (mode 0) and DrawableImageViewTarget (mode 1), merged under one name:
// holds the real target.
package viewtarget;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

public class ImageTarget {
    public final ImageViewTarget<?> target;

    public ImageTarget(ImageView view, int mode) {
        this.target = mode == 0 ? new BitmapImageViewTarget(view) : new DrawableImageViewTarget(view);
    }
}

// Stand-in for Glide's BaseRequestOptions under the name the merged Glide code uses: holds real request options and
// hands on to them.
package requestopts;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

import transform.DownsampleMode;

public class BaseLoadOptions {
    public BaseRequestOptions<?> options;
    /** isScaleOnlyOrNoTransform; Glide keeps its own flag private, so this one is only a record. */
    public boolean scaleOnly;

    public BaseLoadOptions(BaseRequestOptions<?> options) {
        this.options = options;
    }

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** optionalTransform(DownsampleStrategy, Transformation), package-private in Glide: the same two public calls. */
    public BaseLoadOptions withTransform(DownsampleMode mode, Transformation<Bitmap> transformation) {
        options = options.downsample(mode.strategy).optionalTransform(transformation);
        return this;
    }
}

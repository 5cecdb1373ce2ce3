// Stand-in for Glide's DownsampleStrategy under the name the merged Glide code uses: the three real strategies it picks.
package transform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public enum DownsampleMode {
    CROP(DownsampleStrategy.CENTER_OUTSIDE),
    INSIDE(DownsampleStrategy.CENTER_INSIDE),
    FIT(DownsampleStrategy.FIT_CENTER);

    public final DownsampleStrategy strategy;

    DownsampleMode(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }
}

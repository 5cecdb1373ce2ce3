// Stand-in for Glide's FitCenter under the name the merged Glide code uses: the real transformation.
package transform;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class FitCenterTransform extends FitCenter {
}

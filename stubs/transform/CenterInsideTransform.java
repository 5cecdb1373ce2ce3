// Stand-in for Glide's CenterInside under the name the merged Glide code uses: the real transformation.
package transform;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

public class CenterInsideTransform extends CenterInside {
}

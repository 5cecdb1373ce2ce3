// Stand-in for Glide's CenterCrop under the name the merged Glide code uses: the real transformation.
package transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class CenterCropTransform extends CenterCrop {
}

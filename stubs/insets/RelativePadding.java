// Stand-in for Material's ViewUtils.RelativePadding under the name the merged Material code uses: the real class,
// with the empty constructor that code calls.
package insets;

import com.google.android.material.internal.ViewUtils;

public class RelativePadding extends ViewUtils.RelativePadding {
    public RelativePadding() {
        super(0, 0, 0, 0);
    }
}

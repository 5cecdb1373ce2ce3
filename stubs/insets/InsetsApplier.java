// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener under the name the merged Material code uses.
package insets;

import android.view.View;

import viewcompat.CompatInsets;

public interface InsetsApplier {
    CompatInsets apply(View view, CompatInsets insets, RelativePadding initialPadding);
}

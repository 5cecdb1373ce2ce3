// Stand-in for androidx.core's OnApplyWindowInsetsListener under the name the merged Material code uses.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    CompatInsets onApplyWindowInsets(View view, CompatInsets insets);
}

// Stand-in for androidx.core's WindowInsetsCompat under the name the merged Material code uses: the real class.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class CompatInsets extends WindowInsetsCompat {
    public CompatInsets(WindowInsetsCompat insets) {
        super(insets);
    }
}

// Stand-in for ViewCompat.requestApplyInsets under the name the merged appcompat code uses: hands on to ViewCompat.
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsRequester {
    public static void request(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}

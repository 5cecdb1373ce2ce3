// Stand-in for androidx.core's ViewCompat under the name the merged library code uses: hands on to ViewCompat.performReceiveContent.
package viewcompat;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewSupport {
    public static ReceivedContent performReceiveContent(View view, ReceivedContent content) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, content.info);
        return remaining == null ? null : new ReceivedContent(remaining);
    }
}

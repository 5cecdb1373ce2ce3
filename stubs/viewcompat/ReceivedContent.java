// Stand-in for androidx.core's ContentInfoCompat under the name the merged library code uses: holds the real one.
package viewcompat;

import androidx.core.view.ContentInfoCompat;

public final class ReceivedContent {
    public final ContentInfoCompat info;

    public ReceivedContent(ContentInfoCompat info) {
        this.info = info;
    }
}

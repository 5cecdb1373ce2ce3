// Stand-in for androidx.core's InputContentInfoCompat implementation (package-private there): hands on to the public InputContentInfoCompat.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Forwards to InputContentInfoCompat, but has no releasePermission, unlike androidx.core's
 * implementation.
 */
public class InputContent {
    public InputContentInfoCompat info;

    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info.unwrap();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}

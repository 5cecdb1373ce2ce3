// Shim over androidx.core's ResourcesCompat.FontCallback: deliverTypeface is onFontRetrieved.
package callbacks;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class TypefaceTarget extends ResourcesCompat.FontCallback {
    public final void deliverTypeface(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}

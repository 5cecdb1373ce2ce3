// Stand-in for androidx.core's FontRequestWorker.TypefaceResult (package-private in androidx.core): a typeface or a
// result code.
package L;

import android.graphics.Typeface;

public final class ResultEnvelope {
    public final Typeface value;
    public final int code;

    public ResultEnvelope(Typeface value, int code) {
        this.value = value;
        this.code = code;
    }
}

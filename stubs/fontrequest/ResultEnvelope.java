// Stand-in for androidx.core's FontRequestWorker.TypefaceResult (package-private in androidx.core): a typeface or a
// result code.
package fontrequest;

import android.graphics.Typeface;

public final class ResultEnvelope {
    public Typeface value;
    public int code;
}

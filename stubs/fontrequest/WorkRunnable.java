// Stand-in for androidx.core's CallbackWithHandler success runnable (package-private in androidx.core): hands the
// typeface on to the served FontRequestCallback.
package fontrequest;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class WorkRunnable implements Runnable {
    private final FontsContractCompat.FontRequestCallback callback;
    private final Object value;

    public WorkRunnable(FontsContractCompat.FontRequestCallback callback, Object value, int kind, boolean flag) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved((Typeface) value);
    }
}

// Stand-in for androidx.core's CallbackWithHandler success runnable (package-private in androidx.core): hands the
// typeface on to the served FontRequestCallback.
package A0;

import android.graphics.Typeface;

import Y2.ResultDispatcher;

public final class WorkRunnable implements Runnable {
    private final ResultDispatcher callback;
    private final Object value;

    public WorkRunnable(ResultDispatcher callback, Object value, int kind, boolean flag) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved((Typeface) value);
    }
}

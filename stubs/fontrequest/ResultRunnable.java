// Stand-in for androidx.core's CallbackWithHandler failure runnable (package-private in androidx.core): hands the
// failure code on to the served FontRequestCallback.
package fontrequest;

import androidx.core.provider.FontsContractCompat;

public final class ResultRunnable implements Runnable {
    private final FontsContractCompat.FontRequestCallback callback;
    private final int code;

    public ResultRunnable(FontsContractCompat.FontRequestCallback callback, int code, int kind) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(code);
    }
}

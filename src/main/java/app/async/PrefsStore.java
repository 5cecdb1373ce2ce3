package app.async;

import android.content.Context;

/**
 * Writes to the app's preferences (the same file as AppConfig).
 */
public final class PrefsStore {
    public static void putString(Context context, String key, String value) {
        AppConfig.saveString(context, key, value);
    }
}

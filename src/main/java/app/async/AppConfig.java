/*
 * Every preference read and write goes through getPreferences, so all the names reach one private
 * preferences file and can be used in place of each other. The four read aliases return getValue's
 * result, and the two save aliases call saveString. The gateway fields are plain statics: they are
 * null until assigned and are not kept across processes.
 */
package app.async;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences "SARA3NINE999IN" under every read and save name the code calls, and the
 * payment gateway settings that the server's reply fills in.
 */
public final class AppConfig {
    /**
     * Not written to preferences, so anything that reads them must run after they are assigned in
     * the same process.
     */
    public static String razorpayKey, razorpaySecret, razorpaySuccessUrl, imbpayKey, imbpaySuccessUrl;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    /** The saved value, or null when none is saved. */
    public static String getValue(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static String getString(Context context, String key) {
        return getValue(context, key);
    }

    public static String getPreference(Context context, String key) {
        return getValue(context, key);
    }

    public static String readString(Context context, String key) {
        return getValue(context, key);
    }

    public static String loadValue(Context context, String key) {
        return getValue(context, key);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() writes to disk in the background. A read straight after sees the new value in
        // memory, but the disk copy can lag behind.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveValue(Context context, String key, String value) {
        saveString(context, key, value);
    }

    public static void savePreference(Context context, String key, String value) {
        saveString(context, key, value);
    }

    /**
     * Unlike saveString, the value comes first here. An int saved this way cannot be read back
     * through getValue, because SharedPreferences.getString throws ClassCastException for an int
     * entry.
     */
    public static void saveInt(int value, Context context, String key) {
        getPreferences(context).edit().putInt(key, value).apply();
    }
}

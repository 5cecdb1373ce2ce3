// Stand-in for WorkManager's Logger (androidx.work, not served): the "WM-" log tag, cut to Android's 23 characters.
package workcore;

public final class WorkLogger {
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}

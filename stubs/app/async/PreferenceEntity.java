// Stand-in for WorkManager's Preference entity (androidx.work, not served): one key with its long value.
package app.async;

public class PreferenceEntity {
    public String key;
    public Long value;
}

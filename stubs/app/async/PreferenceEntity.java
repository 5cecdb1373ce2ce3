// Stand-in for WorkManager's Preference entity (androidx.work, not served): one key with its long value.
package app.async;

public class PreferenceEntity {
    public final String key;
    public final Long value;

    public PreferenceEntity(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}

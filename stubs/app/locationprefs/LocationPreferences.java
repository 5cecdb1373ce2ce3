// Stand-in for OneSignal's ILocationPreferencesService (OneSignal not served).
package app.locationprefs;

public interface LocationPreferences {
    long getLastLocationTime();

    void setLastLocationTime(long time);
}

/*
 * Saves and reads the time of the last location fix as a long under one key in the "OneSignal"
 * preference group, through the PreferencesService that the injected store is cast to.
 */
package app.location;

import app.locationprefs.LocationPreferences;
import app.preferences.PreferenceStore;

import com.onesignal.core.internal.preferences.impl.PreferencesService;

public final class LocationTimeStore implements LocationPreferences {
    private final PreferenceStore prefs;

    public LocationTimeStore(PreferenceStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public long getLastLocationTime() {
        // If no value has been saved yet, -600000 is returned. A store that is not a
        // PreferencesService throws ClassCastException here and in the setter.
        Long lastTime = ((PreferencesService) this.prefs).getLong("OneSignal", "OS_LAST_LOCATION_TIME", -600000L);
        return lastTime.longValue();
    }

    @Override
    public void setLastLocationTime(long time) {
        ((PreferencesService) this.prefs).saveLong("OneSignal", "OS_LAST_LOCATION_TIME", Long.valueOf(time));
    }
}

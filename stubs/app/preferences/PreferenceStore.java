// Stand-in for OneSignal's IPreferencesService (OneSignal not served); its implementation is PreferencesService.
package app.preferences;

public interface PreferenceStore {
}

// Stand-in for OneSignal's PreferencesService (OneSignal not served): long values kept in the SharedPreferences file
// named by the store.
package com.onesignal.core.internal.preferences.impl;

import android.content.Context;
import android.content.SharedPreferences;

import app.preferences.PreferenceStore;

public class PreferencesService implements PreferenceStore {
    public Context context;

    public Long getLong(String store, String key, Long defValue) {
        SharedPreferences prefs = context.getSharedPreferences(store, Context.MODE_PRIVATE);
        return prefs.contains(key) ? Long.valueOf(prefs.getLong(key, 0L)) : defValue;
    }

    public void saveLong(String store, String key, Long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putLong(key, value.longValue());
        }
        editor.apply();
    }
}

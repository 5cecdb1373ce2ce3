// Stand-in for WorkManager's Room insertion adapters (androidx.work, not served), merged under one class whose second
// constructor argument names the DAO it serves (1 = PreferenceDao); only the inserts the merged code calls.
package app.async;

import androidx.work.impl.WorkDatabase;

public class PreferenceDao {
    private final WorkDatabase database;

    public PreferenceDao(WorkDatabase database, int mode) {
        this.database = database;
    }

    public void insert(PreferenceEntity preference) {
        database.database.execSQL("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)",
                new Object[]{preference.key, preference.value});
    }
}

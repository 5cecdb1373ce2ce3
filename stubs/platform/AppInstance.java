// Stand-in for FirebaseApp (Firebase is not served): only the members the merged PersistedInstallation copy reads.
package platform;

import android.content.Context;

public class AppInstance {
    public Context context;
    public String persistenceKey;

    /** This stand-in is never deleted, so there is nothing to check. */
    public void checkNotDeleted() {
    }

    public String getPersistenceKey() {
        return persistenceKey;
    }
}

// Stand-in for FirebaseApp (Firebase not served): only the persistence key ActionHandler reads.
package appcore;

public class AppInstance {
    public String persistenceKey;

    public String getPersistenceKey() {
        return persistenceKey;
    }
}

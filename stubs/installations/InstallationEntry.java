// Stand-in for Firebase Installations' PersistedInstallationEntry (Firebase is not served): the stored values, with
// the status as its 1-based enum index.
package installations;

public class InstallationEntry {
    public final String fid;
    public final int status;
    public final String authToken, refreshToken;
    public final long expiresInSecs, tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationEntry(String fid, int status, String authToken, String refreshToken, Long expiresInSecs,
                             Long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}

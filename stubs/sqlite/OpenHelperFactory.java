// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (androidx.sqlite not served).
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfig config);
}

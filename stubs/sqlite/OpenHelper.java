// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (androidx.sqlite not served).
package sqlite;

public interface OpenHelper {
}

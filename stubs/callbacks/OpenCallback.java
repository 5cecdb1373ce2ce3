// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (androidx.sqlite not served).
package callbacks;

public class OpenCallback {
}

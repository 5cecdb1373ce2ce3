// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (androidx.sqlite not served): the fields ActionHandler reads.
package sqlite;

import callbacks.OpenCallback;

public class OpenHelperConfig {
    public OpenCallback callback;
    public String name;
}

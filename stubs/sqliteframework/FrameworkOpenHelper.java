// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (androidx.sqlite not served): only built by its factory.
package sqliteframework;

import android.content.Context;

import callbacks.OpenCallback;
import sqlite.OpenHelper;

public class FrameworkOpenHelper implements OpenHelper {
    public FrameworkOpenHelper(Context context, String name, OpenCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}

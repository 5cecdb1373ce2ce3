// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (androidx.sqlite not served): holds what its factory passes in.
package sqliteframework;

import android.content.Context;

import callbacks.OpenCallback;
import sqlite.OpenHelper;

public class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final OpenCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public FrameworkOpenHelper(Context context, String name, OpenCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}

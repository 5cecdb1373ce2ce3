package app.work;

import nullsafety.NullChecks;
import workcore.WorkLogger;

public abstract class WorkDbPathHelper {
    // Suffixes of the files SQLite keeps next to a database file.
    public static final String[] sidecarSuffixes;
    
    static {
        NullChecks.checkExpression(WorkLogger.tagWithPrefix("WrkDbPathHelper"), "tagWithPrefix(\"WrkDbPathHelper\")");
        sidecarSuffixes = new String[] { "-journal", "-shm", "-wal" };
    }
}

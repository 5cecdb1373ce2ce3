// Stand-in for Room's RoomSQLiteQuery (Room not served): a query with its bound arguments, binding SQL NULL too.
package sqlite;

import android.database.sqlite.SQLiteProgram;

public class RoomStatement {
    public final String sql;
    private final String[] args;

    protected RoomStatement(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /** Same as RoomSQLiteQuery.acquire(sql, argCount), with the arguments in the order this code passes them. */
    public static RoomStatement acquire(int argCount, String sql) {
        return new RoomStatement(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }

    /** RoomSQLiteQuery returns itself to a pool; this one is not pooled. */
    public void release() {
    }
}

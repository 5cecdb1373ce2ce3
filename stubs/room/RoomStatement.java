// Stand-in for Room's RoomSQLiteQuery (Room, not served): a query with its bound string arguments.
package room;

import java.util.Arrays;

public class RoomStatement {
    public final String sql;
    public final String[] args;

    protected RoomStatement(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /** Same as RoomSQLiteQuery.acquire(sql, argCount), with the arguments in the order this code passes them. */
    public static RoomStatement acquire(int argCount, String sql) {
        return new RoomStatement(sql, argCount);
    }

    /** Binds a value to a 1-based argument index, as in SQLite. */
    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** RoomSQLiteQuery returns itself to a pool; this one only forgets its arguments. */
    public void release() {
        Arrays.fill(args, null);
    }
}

// Stand-in for Room's RoomSQLiteQuery under the name TaskDispatcher uses: the sqlite.RoomStatement stand-in.
package db;

public class RoomStatement extends sqlite.RoomStatement {
    protected RoomStatement(String sql, int argCount) {
        super(sql, argCount);
    }

    public static RoomStatement acquire(int argCount, String sql) {
        return new RoomStatement(sql, argCount);
    }
}

// Stand-in for Room's RoomSQLiteQuery under the name the merged WorkManager code in TaskDispatcher uses: the same
// stand-in as room.RoomStatement, plus bindNull.
package db;

public class RoomStatement extends room.RoomStatement {
    protected RoomStatement(String sql, int argCount) {
        super(sql, argCount);
    }

    public static RoomStatement acquire(int argCount, String sql) {
        return new RoomStatement(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }
}

// Stand-in for Room's RoomSQLiteQuery under the name MultiTypeHolder uses: the sqlite.RoomStatement stand-in.
package room;

public class RoomStatement extends sqlite.RoomStatement {
    protected RoomStatement(String sql, int argCount) {
        super(sql, argCount);
    }

    public static RoomStatement acquire(int argCount, String sql) {
        return new RoomStatement(sql, argCount);
    }
}

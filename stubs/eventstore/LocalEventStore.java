// Stand-in for datatransport's SQLiteEventStore (datatransport not served): only the members ActionHandler calls.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DropReason;

public class LocalEventStore {
    public interface Clock {
        long getTime();
    }

    public static class Config {
        public long cleanupAge;
    }

    public Clock clock = System::currentTimeMillis;
    public Config config = new Config();
    public SQLiteDatabase database;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * This stub always inserts a new row. Datatransport instead adds the count to any existing row
     * with the same source and reason.
     */
    public void recordDroppedEvent(int count, DropReason reason, String logSource) {
        database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                new Object[]{logSource, reason.ordinal(), count});
    }

    public static Object withCursor(Cursor cursor, Mapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object inTransaction(Mapper mapper) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = mapper.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}

// Stand-in for WorkManager's WorkDatabase (androidx.work, not served): only the transaction and query members the merged
// WorkManager code calls, over a plain SQLiteDatabase.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import sqlite.RoomStatement;

public class WorkDatabase {
    public SQLiteDatabase database;

    /** There are no suspending (coroutine) transactions here, so nothing to check. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public Cursor query(RoomStatement statement, CancellationSignal signal) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            statement.bindTo(query);
            return new android.database.sqlite.SQLiteCursor(driver, editTable, query);
        }, statement.sql, null, null, signal);
    }
}

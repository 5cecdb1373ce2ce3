// Stand-in for WorkManager's WorkDatabase (androidx.work, not served): only the transaction and query members the merged
// WorkManager code calls (under their shrunk names), over a plain SQLiteDatabase.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import sqlite.RoomStatement;

public class WorkDatabase {
    public SQLiteDatabase database;

    /** assertNotSuspendingTransaction: there are no suspending (coroutine) transactions here, so nothing to check. */
    public void b() {
    }

    /** beginTransaction */
    public void c() {
        database.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void p() {
        database.setTransactionSuccessful();
    }

    /** endTransaction */
    public void k() {
        database.endTransaction();
    }

    /** query(SupportSQLiteQuery, CancellationSignal) */
    public Cursor n(RoomStatement statement, CancellationSignal signal) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            statement.bindTo(query);
            return new android.database.sqlite.SQLiteCursor(driver, editTable, query);
        }, statement.sql, null, null, signal);
    }
}

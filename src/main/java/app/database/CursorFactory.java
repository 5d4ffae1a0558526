/*
 * Supplies cursors for raw queries, binding the stored query's arguments into each compiled
 * SQLiteQuery before wrapping it in an SQLiteCursor.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.sqlite.SupportQuery;

public final class CursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportQuery query;

    public CursorFactory(SupportQuery query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // The binder wraps the compiled query passed in here, not the stored field, so bindArgs
        // writes into the same program the cursor will run.
        StatementBinder program = new StatementBinder(query);
        this.query.bindArgs(program);
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}

package app.sqlite;

import android.database.Cursor;

/**
 * A database that runs plain SQL and SupportQuery objects, with transactions.
 */
public interface SupportDatabase {
    void beginTransaction();

    void close();

    void endTransaction();

    void execSQL(String sql);

    void insertPreference(Object[] bindArgs);

    String getPath();

    Cursor rawQuery(String query);

    Cursor rawQueryWithArgs(SupportQuery query);

    void setTransactionSuccessful();
}

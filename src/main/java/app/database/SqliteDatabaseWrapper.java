/*
 * Adapts an SQLiteDatabase to the SupportDatabase interface, passing transactions, SQL execution,
 * path lookup and close straight through. Queries go through rawQueryWithFactory so a
 * CursorFactory binds their arguments, rather than through a selection-args array.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sqlite.SimpleQuery;
import app.sqlite.SupportDatabase;
import app.sqlite.SupportQuery;

public final class SqliteDatabaseWrapper implements SupportDatabase {
    /**
     * Passed as the selection args on every query so the platform binds nothing itself; binding is
     * left to CursorFactory.
     */
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase db;

    public SqliteDatabaseWrapper(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void close() {
        db.close();
    }

    @Override
    public void endTransaction() {
        db.endTransaction();
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void insertPreference(Object[] bindArgs) {
        // A conflicting row is replaced rather than causing an error; bindArgs must hold the key
        // first and then the long value, in parameter order.
        final String sql = "INSERT OR REPLACE INTO `Preference`"
                + " (`key`, `long_value`)"
                + " VALUES (@key, @long_value)";
        db.execSQL(sql, bindArgs);
    }

    @Override
    public String getPath() {
        return db.getPath();
    }

    @Override
    public Cursor rawQuery(String query) {
        // A null argument list is wrapped in a SimpleQuery so plain queries take the same factory
        // path.
        return rawQueryWithArgs(new SimpleQuery(query, null));
    }

    @Override
    public Cursor rawQueryWithArgs(SupportQuery query) {
        return db.rawQueryWithFactory(new CursorFactory(query), query.getSql(), EMPTY_ARGS, null);
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }
}

/*
 * Forwards SupportStatement binding and closing calls to a platform SQLiteProgram, which may be a
 * query or a statement. CursorFactory uses it directly, and CountingStatement extends it.
 */
package app.database;

import android.database.sqlite.SQLiteProgram;

import app.sqlite.SupportStatement;

public class StatementBinder implements SupportStatement {
    public final SQLiteProgram statement;

    public StatementBinder(SQLiteProgram statement) {
        this.statement = statement;
    }

    /**
     * Indexes follow SQLite's 1-based parameter order. These methods are final, so a subclass such
     * as CountingStatement can add operations but cannot change how values are bound.
     */
    @Override
    public final void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public final void close() {
        statement.close();
    }

    @Override
    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        statement.bindString(index, value);
    }

}

/*
 * Wraps an SQLiteStatement so it gets the inherited bind methods and can also run update or delete
 * statements that return an affected-row count.
 */
package app.database;

import android.database.sqlite.SQLiteStatement;

public final class CountingStatement extends StatementBinder {
    public final SQLiteStatement sqliteStatement;

    public CountingStatement(SQLiteStatement statement) {
        super(statement);
        this.sqliteStatement = statement;
    }

    public int executeUpdateDelete() {
        return sqliteStatement.executeUpdateDelete();
    }
}

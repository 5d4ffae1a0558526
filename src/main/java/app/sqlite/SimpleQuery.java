/*
 * Pairs SQL text with an argument array whose elements are bound by position, with each element's
 * runtime type choosing the bind method.
 */
package app.sqlite;

/**
 * A SupportQuery over fixed SQL and argument values; null args bind nothing.
 */
public final class SimpleQuery implements SupportQuery {
    public final String sql;
    public final Object[] args;

    public SimpleQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindArgs(SupportStatement statement) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            // Statement indexes count from 1.
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                statement.bindNull(index);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                statement.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                statement.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                // true binds 1 and false binds 0.
                statement.bindLong(index, (Boolean) arg ? 1 : 0);
            } else if (arg instanceof String) {
                statement.bindString(index, (String) arg);
            } else {
                // Any other type, such as a Date, stops binding with an exception, and the earlier
                // indexes stay bound.
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index);
            }
        }
    }
}

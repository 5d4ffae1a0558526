package app.sqlite;

/**
 * SQL text together with the arguments it binds into a statement.
 */
public interface SupportQuery {
    String getSql();

    void bindArgs(SupportStatement statement);
}

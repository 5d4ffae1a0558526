package app.sqlite;

/**
 * A compiled statement whose parameters are bound by 1-based index.
 */
public interface SupportStatement {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void close();

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}

/*
 * Exercises SqliteDatabaseWrapper over an in-memory SQLite database that holds one Preference
 * table. insertPreference replaces the row of an existing key, a transaction keeps its writes only
 * after setTransactionSuccessful, and a CountingStatement reports how many rows an UPDATE changed.
 * valueOf reads a key back through rawQueryWithArgs with a bound parameter.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sqlite.SimpleQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseWrapperTest {
    private SqliteDatabaseWrapper db;

    @Before
    public void open() {
        // SQLiteDatabase.create(null) opens a new in-memory database, so each test starts with an
        // empty table and nothing outlives close.
        db = new SqliteDatabaseWrapper(SQLiteDatabase.create(null));
        // key is the primary key, so at most one row per key can exist.
        db.execSQL("CREATE TABLE `Preference` (`key` TEXT PRIMARY KEY, `long_value` INTEGER)");
    }

    @After
    public void close() {
        db.close();
    }

    private long valueOf(String key) {
        try (Cursor c = db.rawQueryWithArgs(new SimpleQuery("SELECT long_value FROM Preference WHERE `key` = ?", new Object[]{key}))) {
            // -1 marks an absent key; it cannot clash with the values stored here, which run from
            // 1 to 7.
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    @Test
    public void insertPreferenceReplacesTheRowOfTheSameKey() {
        db.insertPreference(new Object[]{"a", 1L});
        db.insertPreference(new Object[]{"a", 2L});
        db.insertPreference(new Object[]{"b", 3L});
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM Preference")) {
            c.moveToFirst();
            // Three inserts but two rows: the second "a" took the first one's place, and its value
            // 2 is the one read back.
            assertEquals(2, c.getInt(0));
        }
        assertEquals(2L, valueOf("a"));
        assertEquals(-1L, valueOf("missing"));
    }

    @Test
    public void transactionNotMarkedSuccessfulRollsBack() {
        db.beginTransaction();
        db.insertPreference(new Object[]{"a", 1L});
        // Ending without marking success rolls the insert back, so "a" reads as absent.
        db.endTransaction();
        assertEquals(-1L, valueOf("a"));
        db.beginTransaction();
        db.insertPreference(new Object[]{"a", 1L});
        db.setTransactionSuccessful();
        db.endTransaction();
        assertEquals(1L, valueOf("a"));
    }

    @Test
    public void countingStatementReturnsTheRowsChanged() {
        db.insertPreference(new Object[]{"a", 1L});
        db.insertPreference(new Object[]{"b", 1L});
        db.insertPreference(new Object[]{"c", 5L});
        CountingStatement statement = new CountingStatement(db.db.compileStatement("UPDATE Preference SET long_value = ? WHERE long_value = ?"));
        // Binds 7 as the new value and 1 as the value to match; the query text is null because
        // only bindArgs is used. Rows a and b hold 1 and change, and c holds 5 and does not.
        new SimpleQuery(null, new Object[]{7, 1}).bindArgs(statement);
        assertEquals(2, statement.executeUpdateDelete());
        statement.close();
        assertEquals(7L, valueOf("b"));
    }
}

// Stand-in for the SQLite driver's prepared statement (androidx.sqlite SQLiteStatement), run on android.database.sqlite.
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Arrays;
import java.util.Locale;

/**
 * Bind values are given value first, 1-based index second; column indices are 0-based. A query
 * (SELECT, PRAGMA, WITH) opens a cursor on the first step; any other statement runs on each step.
 */
public final class SqliteStatement implements AutoCloseable {
    private final SQLiteDatabase db;
    private final String sql;
    private Object[] values = new Object[0];
    private Cursor cursor;

    public SqliteStatement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    private void put(int index, Object value) {
        if (index > values.length) {
            values = Arrays.copyOf(values, index);
        }
        values[index - 1] = value;
    }

    public void bindLong(long value, int index) {
        put(index, value);
    }

    public void bindText(String value, int index) {
        put(index, value);
    }

    public void bindNull(int index) {
        put(index, null);
    }

    public void putLong(long value, int index) {
        bindLong(value, index);
    }

    public void putString(String value, int index) {
        bindText(value, index);
    }

    public void putNull(int index) {
        bindNull(index);
    }

    private boolean isQuery() {
        String head = sql.trim().toUpperCase(Locale.ROOT);
        return head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
    }

    private Cursor cursor() {
        if (cursor == null) {
            final Object[] args = values;
            cursor = db.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
                @Override
                public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                    for (int i = 0; i < args.length; i++) {
                        Object value = args[i];
                        if (value instanceof Long) {
                            query.bindLong(i + 1, (Long) value);
                        } else if (value instanceof String) {
                            query.bindString(i + 1, (String) value);
                        } else {
                            query.bindNull(i + 1);
                        }
                    }
                    return new SQLiteCursor(driver, editTable, query);
                }
            }, sql, null, null);
        }
        return cursor;
    }

    public boolean step() {
        if (isQuery()) {
            return cursor().moveToNext();
        }
        db.execSQL(sql, values);
        return false;
    }

    /**
     * Before the first step the cursor is null, so this throws NullPointerException rather than
     * the androidx driver's no-row error.
     */
    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public String getText(int index) {
        return cursor.getString(index);
    }

    public boolean isNull(int index) {
        return cursor.isNull(index);
    }

    public int getColumnCount() {
        return cursor().getColumnCount();
    }

    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    public void reset() {
        close();
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }
}

// Stand-in for the SQLite driver's connection over an Android database (androidx.sqlite), run on android.database.sqlite.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabase implements SqliteConnection {
    public final SQLiteDatabase db;

    public SqliteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SqliteStatement prepare(String sql) {
        return new SqliteStatement(db, sql);
    }
}

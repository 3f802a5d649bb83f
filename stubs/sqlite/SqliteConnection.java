// Stand-in for the SQLite driver's connection interface (androidx.sqlite SQLiteConnection).
package sqlite;

public interface SqliteConnection {
    SqliteStatement prepare(String sql);
}

// Stand-in for the Room runtime's entity insert adapter (EntityInsertAdapter).
package android.support.v4.media.session;

import sqlite.SqliteConnection;
import sqlite.SqliteStatement;

public abstract class b_2 {

    public abstract void a(SqliteStatement statement, Object item);

    public abstract String m();

    /**
     * Prepares the insert once and runs it for every non-null item.
     */
    public final void z(SqliteConnection connection, Object[] items) {
        SqliteStatement statement = connection.prepare(m());
        try {
            for (Object item : items) {
                if (item != null) {
                    a(statement, item);
                    statement.step();
                    statement.reset();
                }
            }
        } finally {
            statement.close();
        }
    }
}

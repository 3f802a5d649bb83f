// Stand-in for the Room runtime's entity insert adapter (EntityInsertAdapter).
package androidx.room;

import sqlite.SqliteConnection;
import sqlite.SqliteStatement;

public abstract class EntityInsertAdapter {

    public abstract void bind(SqliteStatement statement, Object item);

    public abstract String createQuery();

    /**
     * Prepares the insert once and runs it for every non-null item.
     */
    public final void insert(SqliteConnection connection, Object[] items) {
        SqliteStatement statement = connection.prepare(createQuery());
        try {
            for (Object item : items) {
                if (item != null) {
                    bind(statement, item);
                    statement.step();
                    statement.reset();
                }
            }
        } finally {
            statement.close();
        }
    }
}

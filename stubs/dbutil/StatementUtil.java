// Stand-in for the Room runtime's column lookup by name (SQLiteStatementUtil.getColumnIndexOrThrow).
package dbutil;

import sqlite.SqliteStatement;

public final class StatementUtil {

    public static int columnIndex(SqliteStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }
}

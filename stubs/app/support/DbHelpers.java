// Stand-in for the Room runtime's reader of a table's actual shape (TableInfo.read).
package app.support;

import app.schema.ColumnSpec;
import app.schema.TableSpec;
import dbutil.StatementUtil;
import sqlite.SqliteConnection;
import sqlite.SqliteStatement;

import java.util.HashMap;
import java.util.HashSet;

public final class DbHelpers {

    /**
     * Columns keyed by name, one string per foreign key (table, from, to), and the names of the
     * indices made by CREATE INDEX.
     */
    public static TableSpec readTableSpec(SqliteConnection db, String table) {
        HashMap columns = new HashMap();
        SqliteStatement info = db.prepare("SELECT * FROM pragma_table_info(?)");
        try {
            info.bindText(table, 1);
            int nameCol = StatementUtil.columnIndex(info, "name");
            int typeCol = StatementUtil.columnIndex(info, "type");
            int notNullCol = StatementUtil.columnIndex(info, "notnull");
            int defaultCol = StatementUtil.columnIndex(info, "dflt_value");
            int pkCol = StatementUtil.columnIndex(info, "pk");
            while (info.step()) {
                String name = info.getText(nameCol);
                String defaultValue = info.isNull(defaultCol) ? null : info.getText(defaultCol);
                columns.put(name, new ColumnSpec((int) info.getLong(pkCol), 2, name, info.getText(typeCol), defaultValue, info.getLong(notNullCol) != 0));
            }
        } finally {
            info.close();
        }

        HashSet foreignKeys = new HashSet();
        SqliteStatement keys = db.prepare("SELECT * FROM pragma_foreign_key_list(?)");
        try {
            keys.bindText(table, 1);
            int tableCol = StatementUtil.columnIndex(keys, "table");
            int fromCol = StatementUtil.columnIndex(keys, "from");
            int toCol = StatementUtil.columnIndex(keys, "to");
            while (keys.step()) {
                // Each row becomes its own string, so a multi-column key gives several entries,
                // unlike Room, which groups rows by key id into one ForeignKey.
                foreignKeys.add(keys.getText(tableCol) + "(" + keys.getText(fromCol) + " -> " + keys.getText(toCol) + ")");
            }
        } finally {
            keys.close();
        }

        HashSet indices = new HashSet();
        SqliteStatement index = db.prepare("SELECT name FROM pragma_index_list(?) WHERE origin = ?");
        try {
            index.bindText(table, 1);
            index.bindText("c", 2);
            while (index.step()) {
                // Only index names are kept; Room also reads each index's columns, order and
                // uniqueness.
                indices.add(index.getText(0));
            }
        } finally {
            index.close();
        }
        return new TableSpec(table, columns, foreignKeys, indices);
    }
}

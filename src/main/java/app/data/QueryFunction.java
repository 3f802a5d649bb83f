/*
 * Runs one listing query on the SqliteDatabase passed to apply. The kind picks the table's SQL and
 * the pin value bound to its single placeholder. The rows are then mapped into a new ArrayList by
 * readItems or readGeneItems. The prepared statement is closed in a finally block, so it is
 * released both after the list is returned and when reading throws. RawQueryTask also uses
 * readItems for its dataitem queries.
 */
package app.data;

import app.model.DataItem;
import app.model.GeneItem;
import app.model.HistoryItem;
import app.model.ScanItem;
import dbutil.StatementUtil;
import functions.DbFunction;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Lists one table's pinned or unpinned rows, newest first. Kinds 3 and 4 read dataitem, 5 and 6
 * geneitem, 7 and 8 historyitem; the odd kind of each pair reads the pinned rows.
 */
public final class QueryFunction implements DbFunction {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        SqliteDatabase database = (SqliteDatabase) o;
        String sql;
        switch (kind) {
            case 3:
            case 4:
                sql = "SELECT * FROM dataitem WHERE ispin = ? ORDER BY lastmodify DESC";
                break;
            case 5:
            case 6:
                sql = "SELECT * FROM geneitem WHERE ispin = ? ORDER BY lastmodify DESC";
                break;
            default:
                sql = "SELECT * FROM historyitem WHERE ispin = ? ORDER BY lastmodify DESC";
                break;
        }
        SqliteStatement e = database.prepare(sql);
        try {
            // The value comes first and the 1-based placeholder index second. Kind 7 gives 7 % 2
            // == 1 and binds 1 (pinned rows), while kind 8 binds 0. A kind outside 3 to 8 reads
            // historyitem, and a negative odd kind yields -1 here and so binds 0.
            e.bindLong(kind % 2 == 1 ? 1L : 0L, 1);
            switch (kind) {
                case 3:
                case 4:
                    return readItems(e, DataItem::new);
                case 5:
                case 6:
                    return readGeneItems(e);
                default:
                    return readItems(e, HistoryItem::new);
            }
        } finally {
            e.close();
        }
    }

    private static String text(SqliteStatement e, int col) {
        // A SQL NULL becomes a Java null instead of being read through getText.
        return e.isNull(col) ? null : e.getText(col);
    }

    /**
     * Reads every remaining dataitem or historyitem row of the statement (the two tables have the
     * same columns) into items that newItem makes.
     */
    public static ArrayList readItems(SqliteStatement e, Supplier<ScanItem> newItem) {
        // Each column is found by name once, before the loop, so the order of the SELECT * columns
        // does not matter.
        int idCol = StatementUtil.columnIndex(e, "itemId");
        int typeCol = StatementUtil.columnIndex(e, "item_type");
        int nameCol = StatementUtil.columnIndex(e, "item_name");
        int codeCol = StatementUtil.columnIndex(e, "code");
        int pinCol = StatementUtil.columnIndex(e, "ispin");
        int syncCol = StatementUtil.columnIndex(e, "issync");
        int modifyCol = StatementUtil.columnIndex(e, "lastmodify");
        ArrayList items = new ArrayList();
        // step returns false after the last row, so a query that matches nothing gives an empty
        // list.
        while (e.step()) {
            ScanItem item = newItem.get();
            // The 64-bit id is narrowed to int, and ispin and issync count as true for any nonzero
            // value.
            item.itemId = (int) e.getLong(idCol);
            item.itemType = text(e, typeCol);
            item.itemName = text(e, nameCol);
            item.code = text(e, codeCol);
            item.isPin = e.getLong(pinCol) != 0;
            item.isSync = e.getLong(syncCol) != 0;
            item.lastModify = e.getLong(modifyCol);
            items.add(item);
        }
        return items;
    }

    private static ArrayList readGeneItems(SqliteStatement e) {
        int idCol = StatementUtil.columnIndex(e, "itemId");
        int typeCol = StatementUtil.columnIndex(e, "item_type");
        int nameCol = StatementUtil.columnIndex(e, "item_name");
        int codeTypeCol = StatementUtil.columnIndex(e, "code_type");
        int codeCol = StatementUtil.columnIndex(e, "code");
        int pinCol = StatementUtil.columnIndex(e, "ispin");
        int syncCol = StatementUtil.columnIndex(e, "issync");
        int modifyCol = StatementUtil.columnIndex(e, "lastmodify");
        ArrayList items = new ArrayList();
        while (e.step()) {
            // The constructor takes codeType before code and itemName after code, so the arguments
            // follow that order and not the column lookups above.
            items.add(new GeneItem((int) e.getLong(idCol), text(e, typeCol), (int) e.getLong(codeTypeCol), text(e, codeCol), text(e, nameCol), e.getLong(pinCol) != 0, e.getLong(syncCol) != 0, e.getLong(modifyCol)));
        }
        return items;
    }
}

/*
 * Binds one entity of the type chosen by kind into a Room insert statement: kind 0 writes DataItem
 * rows to dataitem, kind 1 writes GeneItem rows to geneitem, and any other kind writes HistoryItem
 * rows to historyitem. createQuery and bind must agree, because each index set in bind follows the
 * column list of that kind's query.
 */
package app.items;

import androidx.room.EntityInsertAdapter;

import app.model.DataItem;
import app.model.GeneItem;
import app.model.HistoryItem;
import sqlite.SqliteStatement;

public final class ItemInsertStatement extends EntityInsertAdapter {

    public final int kind;

    public ItemInsertStatement(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void bind(SqliteStatement stmt, Object data) {
        switch (kind) {
            case 0: {
                DataItem dataItem = (DataItem) data;
                // putLong takes the value first and the 1-based index second. itemId goes through
                // nullif(?, 0) in the query, so an itemId of 0 is stored as NULL and SQLite
                // assigns the next autoincrement id, while a nonzero id such as 7 is inserted as
                // given.
                stmt.putLong(dataItem.itemId, 1);
                String str = dataItem.itemType;
                // Null strings are bound as SQL NULL, which the TEXT columns allow.
                if (str == null) {
                    stmt.putNull(2);
                } else {
                    stmt.putString(str, 2);
                }
                String str2 = dataItem.itemName;
                if (str2 == null) {
                    stmt.putNull(3);
                } else {
                    stmt.putString(str2, 3);
                }
                String str3 = dataItem.code;
                if (str3 == null) {
                    stmt.putNull(4);
                } else {
                    stmt.putString(str3, 4);
                }
                // Booleans are stored as 1 or 0 in the non-null INTEGER columns.
                stmt.putLong(dataItem.isPin ? 1 : 0, 5);
                stmt.putLong(dataItem.isSync ? 1 : 0, 6);
                stmt.putLong(dataItem.lastModify, 7);
                break;
            }
            case 1: {
                GeneItem geneItem = (GeneItem) data;
                stmt.putLong(geneItem.itemId, 1);
                String str = geneItem.itemType;
                if (str == null) {
                    stmt.putNull(2);
                } else {
                    stmt.putString(str, 2);
                }
                String str2 = geneItem.itemName;
                if (str2 == null) {
                    stmt.putNull(3);
                } else {
                    stmt.putString(str2, 3);
                }
                // code_type takes index 4, which moves code and the flags one place later than in
                // dataitem.
                stmt.putLong(geneItem.codeType, 4);
                String str3 = geneItem.code;
                if (str3 == null) {
                    stmt.putNull(5);
                } else {
                    stmt.putString(str3, 5);
                }
                stmt.putLong(geneItem.isPin ? 1 : 0, 6);
                stmt.putLong(geneItem.isSync ? 1 : 0, 7);
                stmt.putLong(geneItem.lastModify, 8);
                break;
            }
            default: {
                HistoryItem historyItem = (HistoryItem) data;
                stmt.putLong(historyItem.itemId, 1);
                String str = historyItem.itemType;
                if (str == null) {
                    stmt.putNull(2);
                } else {
                    stmt.putString(str, 2);
                }
                String str2 = historyItem.itemName;
                if (str2 == null) {
                    stmt.putNull(3);
                } else {
                    stmt.putString(str2, 3);
                }
                // historyitem uses a different order: the flags take indices 4 and 5, and code
                // moves to 6, matching its query and its table.
                stmt.putLong(historyItem.isPin ? 1 : 0, 4);
                stmt.putLong(historyItem.isSync ? 1 : 0, 5);
                String str3 = historyItem.code;
                if (str3 == null) {
                    stmt.putNull(6);
                } else {
                    stmt.putString(str3, 6);
                }
                stmt.putLong(historyItem.lastModify, 7);
                break;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // With INSERT OR ABORT, an explicit itemId that already exists fails with a
                // constraint error and the statement's changes are undone.
                return "INSERT OR ABORT INTO `dataitem` (`itemId`,`item_type`,`item_name`,`code`,`ispin`,`issync`,`lastmodify`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `geneitem` (`itemId`,`item_type`,`item_name`,`code_type`,`code`,`ispin`,`issync`,`lastmodify`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `historyitem` (`itemId`,`item_type`,`item_name`,`ispin`,`issync`,`code`,`lastmodify`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }
}

/*
 * Statement adapter for three item tables. kind picks both the SQL text in getQuery and the way
 * bindValues fills that statement's placeholders from an item object. Kinds 0 and 2 and the
 * default each delete one row, from dataitem, geneitem or historyitem; kinds 1 and 3 rewrite a
 * dataitem or geneitem row. Each bind index refers to a placeholder position, so the two switches
 * must stay in step.
 */
package app.items;

import android.graphics.Typeface;

import app.util.Utils;
import app.model.DataItem;
import app.model.GeneItem;
import app.model.HistoryItem;
import sqlite.SqliteStatement;

// kind selects the table and the statement: delete by id or full update by id
public final class ItemWriteAdapter extends Utils{
    /**
     * Any value other than 0 through 3, including negatives, reaches the historyitem delete in
     * both switches.
     */
    public final int kind;

    public ItemWriteAdapter(int kind){
        this.kind = kind;
    }

    @Override
    public final void bindValues(SqliteStatement sQLiteStatement, Object obj) {
        switch (kind) {
            case 0:
                // The object must be the item class for this kind; for example, a DataItem given
                // to kind 2 fails the cast with ClassCastException.
                DataItem dataItem2 = (DataItem) obj;
                // bindLong takes the value first and the 1-based placeholder index second.
                sQLiteStatement.bindLong(dataItem2.itemId, 1);
                return;
            case 1:
                DataItem dataItem = (DataItem) obj;
                sQLiteStatement.bindLong(dataItem.itemId, 1);
                String string = dataItem.itemType;
                // A null string is bound as SQL NULL instead of being passed to bindText.
                if (string == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindText(string, 2);
                }
                String string2 = dataItem.itemName;
                if (string2 == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindText(string2, 3);
                }
                String string3 = dataItem.code;
                if (string3 == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindText(string3, 4);
                }
                boolean z = dataItem.isPin;
                // Booleans are stored as 1 or 0, the encoding GeneItemLoader reads back as nonzero
                // meaning true.
                sQLiteStatement.bindLong(z ? 1L : 0L, 5);
                boolean z2 = dataItem.isSync;
                sQLiteStatement.bindLong(z2 ? 1L : 0L, 6);
                sQLiteStatement.bindLong(dataItem.lastModify, 7);
                // The id is bound twice: at index 1 it sets itemId to the same value, and at index
                // 8 it fills the WHERE clause that finds the row.
                sQLiteStatement.bindLong(dataItem.itemId, 8);
                return;
            case 2:
                GeneItem geneItem = (GeneItem) obj;
                sQLiteStatement.bindLong(geneItem.itemId, 1);
                return;
            case 3:
                GeneItem geneItem2 = (GeneItem) obj;
                sQLiteStatement.bindLong(geneItem2.itemId, 1);
                String string4 = geneItem2.itemType;
                if (string4 == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindText(string4, 2);
                }
                String string5 = geneItem2.itemName;
                if (string5 == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindText(string5, 3);
                }
                // Only the geneitem update has code_type, so every later index is one higher than
                // in kind 1 and the WHERE id lands at 9.
                sQLiteStatement.bindLong(geneItem2.codeType, 4);
                String string6 = geneItem2.code;
                if (string6 == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindText(string6, 5);
                }
                boolean z3 = geneItem2.isPin;
                sQLiteStatement.bindLong(z3 ? 1L : 0L, 6);
                boolean z4 = geneItem2.isSync;
                sQLiteStatement.bindLong(z4 ? 1L : 0L, 7);
                sQLiteStatement.bindLong(geneItem2.lastModify, 8);
                sQLiteStatement.bindLong(geneItem2.itemId, 9);
                return;
            default:
                HistoryItem historyItem = (HistoryItem) obj;
                sQLiteStatement.bindLong(historyItem.itemId, 1);
                return;
        }
    }

    @Override
    public final String getQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `dataitem` WHERE `itemId` = ?";
            case 1:
                // With UPDATE OR ABORT, SQLite stops this statement and backs out its changes if a
                // constraint fails.
                return "UPDATE OR ABORT `dataitem` SET `itemId` = ?,`item_type` = ?,`item_name` = ?,`code` = ?,`ispin` = ?,`issync` = ?,`lastmodify` = ? WHERE `itemId` = ?";
            case 2:
                return "DELETE FROM `geneitem` WHERE `itemId` = ?";
            case 3:
                return "UPDATE OR ABORT `geneitem` SET `itemId` = ?,`item_type` = ?,`item_name` = ?,`code_type` = ?,`code` = ?,`ispin` = ?,`issync` = ?,`lastmodify` = ? WHERE `itemId` = ?";
            default:
                return "DELETE FROM `historyitem` WHERE `itemId` = ?";
        }
    }

    @Override
    public final void onCallback(ItemStore itemStore) {
    }

    @Override
    public final void onCodeReceived(int i) {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean isSynchronous) {
    }
}

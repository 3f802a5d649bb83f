/*
 * Database function that loads one gene item by id. It prepares a parameterized select, binds the
 * id, resolves each column's index by name, and reads at most one row into a GeneItem. It returns
 * null when no row matches and closes the statement in every case.
 */
package app.items;

import dbutil.StatementUtil;
import app.model.GeneItem;
import functions.DbFunction;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;

public final class GeneItemLoader implements DbFunction {
    public final int itemId;
    public GeneItemLoader(int itemId){
        this.itemId = itemId;
    }
    @Override
    public final Object apply(Object o) {
        SqliteDatabase database = (SqliteDatabase) o;
        String sql = "SELECT * FROM geneitem WHERE itemId = ? LIMIT 1";
        int itemId = (int) this.itemId;
        SqliteStatement e = database.prepare(sql);
        try {
            // Binds the id to the first placeholder; in this bind API the value comes before the
            // index.
            e.bindLong((long) itemId,1);
            int columnIndexOrThrow = StatementUtil.columnIndex(e, "itemId");
            int columnIndexOrThrow2 = StatementUtil.columnIndex(e, "item_type");
            int itemNameCol = StatementUtil.columnIndex(e, "item_name");
            int codeTypeCol = StatementUtil.columnIndex(e, "code_type");
            int codeCol = StatementUtil.columnIndex(e, "code");
            int pinCol = StatementUtil.columnIndex(e, "ispin");
            int syncStatusCol = StatementUtil.columnIndex(e, "issync");
            int lastModifiedCol = StatementUtil.columnIndex(e, "lastmodify");
            GeneItem qRCodeItemEntity = null;

            if (e.step()) {
                int i = (int) e.getLong(columnIndexOrThrow);
                String string = e.isNull(columnIndexOrThrow2) ? null : e.getText(columnIndexOrThrow2);
                String string2 = e.isNull(itemNameCol) ? null : e.getText(itemNameCol);
                int i2 = (int) e.getLong(codeTypeCol);
                String string3 = e.isNull(codeCol) ? null : e.getText(codeCol);
                boolean z = false;
                // Flags are stored as integers, so any nonzero value, for example 2, reads as
                // true.
                boolean z2 = ((int) e.getLong(pinCol)) != 0;
                if (((int) e.getLong(syncStatusCol)) != 0) {
                    z = true;
                }
                // Arguments go in the order id, type, code type, code, name, pin, sync and
                // last-modified; the name is read before the code but passed after it.
                qRCodeItemEntity = new GeneItem(i, string, i2, string3, string2, z2, z, e.getLong(lastModifiedCol));
            }
            return qRCodeItemEntity;
        }finally {
            // Closing in finally releases the statement even when a column lookup or read throws.
            e.close();
        }
    }
}

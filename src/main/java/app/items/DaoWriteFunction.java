package app.items;

import app.items.DataItemDao;
import app.items.ItemDao;
import app.items.ItemStore;
import functions.DbFunction;
import sqlite.SqliteDatabase;

/**
 * One write through one DAO. Kind 2 deletes a dataitem, 3 a geneitem, 4 inserts the historyitem
 * array in payload, and any other kind deletes a historyitem. The result is always null.
 */
public final class DaoWriteFunction implements DbFunction {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public DaoWriteFunction(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object o) {
        SqliteDatabase db = (SqliteDatabase) o;
        switch (kind) {
            case 2:
                ((DataItemDao) owner).deleteAdapter.insertObject(db, payload);
                break;
            case 3:
                ((ItemStore) owner).deleteAdapter.insertObject(db, payload);
                break;
            case 4:
                ((ItemDao) owner).insertAdapter.insert(db, (Object[]) payload);
                break;
            default:
                ((ItemDao) owner).deleteAdapter.insertObject(db, payload);
                break;
        }
        return null;
    }
}

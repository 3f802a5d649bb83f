/*
 * Database function that writes a fixed array of gene items in one call, using one of two writers
 * held by the owner, chosen by mode.
 */
package app.items;

import app.model.GeneItem;
import functions.DbFunction;
import sqlite.SqliteDatabase;

/**
 * Runs against the database passed to apply. Mode 0 hands the items to the owner's
 * itemWriteAdapter.insertAll, and any other mode to insertAdapter.insert.
 */
public final class TransactionTask implements DbFunction {
    public final int mode;
    public final ItemStore owner;
    public final GeneItem[] items  ;

    public TransactionTask(ItemStore owner,GeneItem[] items,int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
    }
    @Override
    public final Object apply(Object o) {
        int mode = this.mode;
        // The argument must be a SqliteDatabase; any other object throws ClassCastException.
        SqliteDatabase database = (SqliteDatabase) o;
        switch (mode) {
            case 0:
                ItemStore itemStore = this.owner;
                // The owner's itemWriteAdapter field is cast here, so it must hold an
                // ItemWriteAdapter whenever mode is 0.
                ItemWriteAdapter itemWriteAdapter = (ItemWriteAdapter) itemStore.itemWriteAdapter;
                itemWriteAdapter.insertAll(database, this.items);
                break;
            default:
                ItemStore obj2 = this.owner;
                ItemInsertStatement insertAdapter = obj2.insertAdapter;
                insertAdapter.insert(database, this.items);
                break;
        }
        // Always returns null; the only effect is the write to the database.
        return null;
    }
}

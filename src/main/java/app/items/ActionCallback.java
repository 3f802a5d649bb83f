/*
 * Writes an array of DataItem entries to an SQLite database as a DbFunction callback, with kind
 * picking the write path: kind 0 goes through the owner's insertAdapter, and any other kind goes
 * through its writeAdapter.
 */
package app.items;

import functions.DbFunction;
import app.model.DataItem;
import sqlite.SqliteDatabase;

public final class ActionCallback implements DbFunction {

    public final int kind;
    public final DataItemDao owner;
    public final DataItem[] options;

    public ActionCallback(DataItemDao owner, DataItem[] options, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.options = options;
    }

    @Override
    public final Object apply(Object receiver) {
        int k = kind;
        // The receiver must be the SqliteDatabase. Any other type throws ClassCastException before
        // anything is written, and the callback always returns null.
        SqliteDatabase db = (SqliteDatabase) receiver;
        switch (k) {
            case 0: {
                ItemInsertStatement insert = (ItemInsertStatement) owner.insertAdapter;
                insert.insert(db, options);
                break;
            }
            default: {
                ItemWriteAdapter writer = (ItemWriteAdapter) owner.writeAdapter;
                writer.insertAll(db, options);
                break;
            }
        }
        return null;
    }
}

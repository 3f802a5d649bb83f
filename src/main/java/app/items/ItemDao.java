/*
 * Keeps the history's database and two statement adapters. DaoWriteFunction kind 4 inserts through
 * insertAdapter, and its default case deletes through deleteAdapter.
 */
package app.items;

import androidx.room.RoomDatabase;

/**
 * The history (historyitem): insert and delete.
 */
public final class ItemDao {
    public final RoomDatabase database;
    public final ItemInsertStatement insertAdapter = new ItemInsertStatement(2);
    public final ItemWriteAdapter deleteAdapter = new ItemWriteAdapter(4);

    public ItemDao(RoomDatabase database) {
        this.database = database;
    }
}

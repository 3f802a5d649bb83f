package app.items;

import androidx.room.RoomDatabase;

/**
 * The generated codes (geneitem): insert (insertAdapter), update (itemWriteAdapter) and delete.
 */
public final class ItemStore {
    public final RoomDatabase database;
    public final ItemInsertStatement insertAdapter = new ItemInsertStatement(1);
    public final ItemWriteAdapter itemWriteAdapter = new ItemWriteAdapter(3);
    public final ItemWriteAdapter deleteAdapter = new ItemWriteAdapter(2);

    public ItemStore(RoomDatabase database) {
        this.database = database;
    }
}

package app.items;

import androidx.room.RoomDatabase;

/**
 * The saved list (dataitem): insert, update (rename, pin) and delete.
 */
public final class DataItemDao {
    public final RoomDatabase database;
    public final ItemInsertStatement insertAdapter = new ItemInsertStatement(0);
    public final ItemWriteAdapter writeAdapter = new ItemWriteAdapter(1);
    public final ItemWriteAdapter deleteAdapter = new ItemWriteAdapter(0);

    public DataItemDao(RoomDatabase database) {
        this.database = database;
    }
}

package app.items;

import A0.A_2;

/**
 * The saved list (dataitem): insert, update (rename, pin) and delete.
 */
public final class DataItemDao {
    public final A_2 database;
    public final ItemInsertStatement insertAdapter = new ItemInsertStatement(0);
    public final ItemWriteAdapter writeAdapter = new ItemWriteAdapter(1);
    public final ItemWriteAdapter deleteAdapter = new ItemWriteAdapter(0);

    public DataItemDao(A_2 database) {
        this.database = database;
    }
}

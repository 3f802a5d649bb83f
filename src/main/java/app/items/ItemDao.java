package app.items;

import A0.A_2;

/**
 * The history (historyitem): insert and delete.
 */
public final class ItemDao {
    public final A_2 database;
    public final ItemInsertStatement insertAdapter = new ItemInsertStatement(2);
    public final ItemWriteAdapter deleteAdapter = new ItemWriteAdapter(4);

    public ItemDao(A_2 database) {
        this.database = database;
    }
}

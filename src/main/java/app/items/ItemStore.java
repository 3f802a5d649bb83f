package app.items;

import A0.A_2;

/**
 * The generated codes (geneitem): insert (historyWriter), update (itemWriteAdapter) and delete.
 */
public final class ItemStore {
    public final A_2 database;
    public final ItemInsertStatement historyWriter = new ItemInsertStatement(1);
    public final ItemWriteAdapter itemWriteAdapter = new ItemWriteAdapter(3);
    public final ItemWriteAdapter deleteAdapter = new ItemWriteAdapter(2);

    public ItemStore(A_2 database) {
        this.database = database;
    }
}

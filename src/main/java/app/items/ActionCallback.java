package app.items;

import app.func.Callback;
import app.model.DataItem;
import app.sqlite.SqliteDatabase;

/**
 * The receiver must be a SqliteDatabase. Kind 0 inserts every item in options through the owner's
 * insert adapter. Any other kind hands them all to the write adapter. The result is always null.
 */
public final class ActionCallback implements Callback {

    public final int kind;
    public final ItemDao owner;
    public final DataItem[] options;

    public ActionCallback(ItemDao owner, DataItem[] options, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.options = options;
    }

    @Override
    public final Object invoke(Object receiver) {
        int k = kind;
        SqliteDatabase db = (SqliteDatabase) receiver;
        switch (k) {
            case 0: {
                ItemInsertStatement insert = (ItemInsertStatement) owner.insertAdapter;
                insert.z(db, options);
                break;
            }
            default: {
                ItemWriteAdapter writer = (ItemWriteAdapter) owner.writeAdapter;
                writer.handleAll(db, options);
                break;
            }
        }
        return null;
    }
}

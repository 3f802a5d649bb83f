/*
 * Handles the confirm button of a delete dialog for one of three list screens, chosen by kind.
 * Each branch casts the host to its screen type, looks up the item by the stored number, runs a
 * DaoWriteFunction for it through DBUtil.performBlocking on that screen's DAO, reloads the
 * screen's list and dismisses the dialog. The host must really be the activity type that matches
 * kind, or the cast throws ClassCastException.
 */
package app.ui;

import app.items.DaoWriteFunction;

import android.content.DialogInterface;

import com.ralsatec.qrscanner7.GeneSaveListActivity;
import com.ralsatec.qrscanner7.HistoryDataActivity;
import com.ralsatec.qrscanner7.ListDataActivity;
import com.ralsatec.qrscanner7.database.AppDatabase;
import androidx.room.util.DBUtil;

import app.items.DataItemDao;
import app.items.ItemDao;
import app.items.ItemStore;

import app.model.DataItem;
import app.model.GeneItem;
import app.model.HistoryItem;

public final class DeleteItemClickListener implements DialogInterface.OnClickListener {
    // 0: generated list, 1: history, otherwise: scanned data list
    public final int kind;
    public final BaseAppCompatActivity host;
    /**
     * Passed to the host's lookup method as an item id.
     */
    public final int position;

    public DeleteItemClickListener(BaseAppCompatActivity host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int kind = this.kind;
        int position = this.position;
        BaseAppCompatActivity host = this.host;
        switch (kind) {
            case 0: {
                GeneSaveListActivity geneList = (GeneSaveListActivity) host;
                int defaultFlag = GeneSaveListActivity.DEFAULT_FLAG;
                GeneItem item = geneList.findItemById(position);
                ItemStore store = AppDatabase.getInstance(geneList.activity).itemStore();
                // The write runs blocking, before loadItems, so the reloaded list no longer shows
                // the deleted item.
                DBUtil.performBlocking(store.database, false, true, new DaoWriteFunction(store, 3, item));
                geneList.loadItems();
                dialog.dismiss();
                return;
            }
            case 1: {
                HistoryDataActivity history = (HistoryDataActivity) host;
                int defaultFlag = HistoryDataActivity.defaultFlags;
                HistoryItem item2 = history.findByItemId(position);
                ItemDao store2 = AppDatabase.getInstance(history.activity).itemDao();
                // Same order as the first branch: finish the write, then reload history, then
                // close the dialog.
                DBUtil.performBlocking(store2.database, false, true, new DaoWriteFunction(store2, 5, item2));
                history.loadHistory();
                dialog.dismiss();
                return;
            }
            default: {
                ListDataActivity savedList = (ListDataActivity) host;
                int defaultMode = ListDataActivity.DEFAULT_MODE;
                DataItem item3 = savedList.findItemById(position);
                DataItemDao db = AppDatabase.getInstance(savedList.activity).dataItemDao();
                // Any kind other than 0 or 1 ends up here, so the host must be a ListDataActivity.
                DBUtil.performBlocking(db.database, false, true, new DaoWriteFunction(db, 2, item3));
                savedList.loadDataItems();
                dialog.dismiss();
                return;
            }
        }
    }
}

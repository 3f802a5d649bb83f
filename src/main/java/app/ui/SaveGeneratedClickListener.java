/*
 * Saves the code shown in GeneratorActivity under the name typed into the dialog, then opens the
 * saved-codes list. A non-empty trimmed name is required; otherwise the click does nothing. With
 * no currentItem a new GeneItem is built and written through a TransactionTask with mode 1.
 * Otherwise the existing item is updated in place and written with mode 0. Both writes block until
 * finished. A message is then posted on the UI thread, the dialog closes, and GeneSaveListActivity
 * starts.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralsatec.qrscanner7.GeneSaveListActivity;
import com.ralsatec.qrscanner7.GeneratorActivity;
import com.ralsatec.qrscanner7.database.AppDatabase;
import androidx.room.util.DBUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.Utils;

import app.consent.DateFormats;

import app.model.GeneItem;

import app.items.ItemStore;
import app.items.TransactionTask;

import app.ui.MessageRunnable;

import timber.log.Timber;
import com.ralsatec.qrscanner7.R;

public final class SaveGeneratedClickListener implements View.OnClickListener {
    public final GeneratorActivity activity;
    public final MyInfoDialog inputHolder;

    public SaveGeneratedClickListener(GeneratorActivity activity, MyInfoDialog inputHolder) {
        this.activity = activity;
        this.inputHolder = inputHolder;
    }

    @Override
    public final void onClick(View view) {
        String originalReceiverText = inputHolder.nameInput.getText().toString().trim();
        if (originalReceiverText.length() > 0) {
            ItemStore itemStore = AppDatabase.getInstance(activity.activity).itemStore();
            // The category is derived from the code content itself, not from the chosen format.
            String category = Utils.classifyBarcodeContent(activity.inputCode);
            SimpleDateFormat dateFormat = DateFormats.DATE_FORMAT;
            long time = new Date().getTime();
            GeneItem item = activity.currentItem;
            // New items start unpinned and unsynced; an update below leaves these two fields as
            // they were.
            boolean isLiked = false;
            boolean isDeleted = false;
            if (item == null) {
                int i = activity.formatIndex;
                String inputCode = activity.inputCode;
                GeneItem newItem = new GeneItem();
                newItem.itemType = category;
                newItem.code = inputCode;
                newItem.codeType = i;
                newItem.itemName = originalReceiverText;
                newItem.isPin = isLiked;
                newItem.isSync = isDeleted;
                newItem.lastModify = time;
                GeneItem[] items = {newItem};
                // performBlocking returns only after the write completes, so the list opened below
                // can already load the saved item.
                DBUtil.performBlocking(itemStore.database, false, true, new TransactionTask(itemStore, items, 1));
            } else {
                item.itemType = category;
                item.codeType = activity.formatIndex;
                item.code = activity.inputCode;
                item.itemName = originalReceiverText;
                // The update overwrites type, format, code, name and timestamp on the same object
                // currentItem points to.
                item.lastModify = time;
                GeneItem[] items2 = {item};
                DBUtil.performBlocking(itemStore.database, false, true, new TransactionTask(itemStore, items2, 0));
            }
            String str;
            if (activity.currentItem != null) {
                AppCompatActivity context = activity.activity;
                str = context.getResources().getString(R.string.gene_saved);
            } else {
                AppCompatActivity context = activity.activity;
                str = context.getResources().getString(R.string.gene_saved);
            }
            Activity uiActivity = activity.activity;
            // Posted through runOnUiThread so the message is shown on the main thread whatever
            // thread this runs on.
            uiActivity.runOnUiThread(new MessageRunnable(uiActivity, str, 0));
            inputHolder.dialog.dismiss();
            Timber.d("onOpenSaveList_generatorActivity()");
            Intent intent = new Intent(activity, GeneSaveListActivity.class);
            // Passes 2000L under the EXTRA_SET_TIME_OUT key for the list screen to read.
            intent.putExtra("EXTRA_SET_TIME_OUT", 2000L);
            activity.startActivity(intent);
        }
    }
}

package com.ralsatec.qrscanner7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.items.DaoWriteFunction;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.items.HistoryViewHolder;
import app.items.ItemDao;
import app.model.HistoryItem;
import androidx.room.util.DBUtil;
import com.ralsatec.qrscanner7.database.AppDatabase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The scan history screen and its row buttons. */
public class HistoryDataTest extends AppTestBase {

    /** Adds a history entry the way the result screen does (ActionRunnable case 14). */
    private void addHistory(String type, String code, long time) {
        ItemDao dao = AppDatabase.getInstance(app).itemDao();
        HistoryItem item = new HistoryItem();
        item.itemType = type;
        item.code = code;
        item.itemName = "history";
        item.lastModify = time;
        DBUtil.performBlocking(dao.database, false, true, new DaoWriteFunction(dao, 4, new HistoryItem[] {item}));
    }

    private HistoryDataActivity open() {
        // The scanner's history button.
        return Robolectric.buildActivity(HistoryDataActivity.class, new Intent(app, HistoryDataActivity.class)).setup().get();
    }

    private static HistoryViewHolder row(HistoryDataActivity activity, int i) {
        return (HistoryViewHolder) RecyclerView.getChildViewHolder(activity.historyRecyclerView.getChildAt(i));
    }

    @Test
    public void rowsGoSaveCopyShareInfo() {
        addHistory("text", "  hello  ", 1_000_000L);
        addHistory("web", "example.com", 2_000_000L);
        HistoryDataActivity activity = open();

        // Newest first; the list shows and the empty message hides.
        assertEquals(2, activity.historyRecyclerView.getChildCount());
        assertEquals(View.VISIBLE, activity.historyRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        HistoryViewHolder web = row(activity, 0), text = row(activity, 1);
        assertEquals("example.com", web.codeText.getText().toString());
        assertEquals("  hello  ", text.codeText.getText().toString());

        // Tapping the thumbnail opens the row's buttons; opening another row closes it again.
        web.thumbnail.performClick();
        assertEquals(View.VISIBLE, web.expandLayout.getVisibility());
        text.thumbnail.performClick();
        assertEquals(View.GONE, web.expandLayout.getVisibility());
        assertEquals(View.VISIBLE, text.expandLayout.getVisibility());

        // go: a web entry opens the browser.
        web.typeIcon.performClick();
        Intent go = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        assertEquals("http://example.com", go.getDataString());

        // save: the naming screen gets a new item (-1) with the entry's code and category.
        text.starIcon.performClick();
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveEditActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(-1, save.getIntExtra("EXTRA_DATA_ITEM_ID", 0));
        assertEquals("  hello  ", save.getStringExtra("EXTRA_SCAN_RESULT_CODE"));
        assertEquals("text", save.getStringExtra("EXTRA_SCAN_RESULT_CATEGORY"));
        assertEquals("", save.getStringExtra("EXTRA_SCAN_DATA_ITEM_NAME"));

        // copy: trimmed code on the clipboard.
        text.copyIcon.performClick();
        assertEquals("hello", clip());

        // share: a chooser around a text send of the code and the store link.
        web.shareIcon.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("example.com\n\n\n"));
        assertTrue(shared, shared.endsWith("appId=" + app.getPackageName()));

        // info: a dialog with the entry's category and code.
        web.deleteIcon.performClick();
        android.app.Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("web", ((TextView) info.findViewById(R.id.info_type)).getText().toString());
        assertEquals("example.com", ((TextView) info.findViewById(R.id.info_code)).getText().toString());

        // The footer buttons lead to the saved list and back to the scanner.
        activity.primaryButton.performClick();
        assertEquals(ListDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.secondaryButton.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), scan.getComponent().getClassName());
        assertEquals(2000L, scan.getLongExtra("EXTRA_SET_TIME_OUT", 0L));
    }

    @Test
    public void deleteOnlyAfterConfirm() {
        addHistory("text", "first", 1_000_000L);
        addHistory("text", "second", 2_000_000L);
        HistoryDataActivity activity = open();

        // Cancel keeps the entry.
        row(activity, 0).editIcon.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2, activity.historyRecyclerView.getChildCount());

        // Confirm removes it from the database and the list.
        row(activity, 0).editIcon.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, activity.historyRecyclerView.getChildCount());
        assertEquals("first", row(activity, 0).codeText.getText().toString());
        assertEquals(1, activity.historyItems.size());

        // Deleting the last entry shows the empty message instead of the list, also after a restart.
        row(activity, 0).editIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.historyRecyclerView.getVisibility());
        assertEquals(0, open().historyItems.size());
    }
}

package com.ralsatec.qrscanner7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.items.ActionCallback;
import app.items.DataItemDao;
import app.items.DataItemViewHolder;
import app.model.DataItem;
import androidx.room.util.DBUtil;
import com.ralsatec.qrscanner7.database.AppDatabase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The saved list and its row buttons, and the rating prompt it shows. */
public class ListDataTest extends AppTestBase {

    private static final String PREFS = "com.ckh.preference_file_keyQR Scanner and Generator";

    /** Saves an item the way the naming screen inserts one (SaveEditActivity). */
    private void addItem(String name, String type, String code, long time) {
        DataItemDao dao = AppDatabase.getInstance(app).dataItemDao();
        DataItem item = new DataItem();
        item.itemType = type;
        item.code = code;
        item.itemName = name;
        item.lastModify = time;
        DBUtil.performBlocking(dao.database, false, true, new ActionCallback(dao, new DataItem[] {item}, 0));
    }

    private ListDataActivity open() {
        // The scanner's list button.
        return Robolectric.buildActivity(ListDataActivity.class, new Intent(app, ListDataActivity.class)).setup().get();
    }

    private static DataItemViewHolder row(ListDataActivity activity, int i) {
        return (DataItemViewHolder) RecyclerView.getChildViewHolder(activity.recyclerView.getChildAt(i));
    }

    private static String name(ListDataActivity activity, int i) {
        return row(activity, i).title.getText().toString();
    }

    @Test
    public void rowsGoEditCopyShareInfoPin() {
        addItem("Notes", "text", "  hello  ", 1_000_000L);
        addItem("Site", "web", "example.com", 2_000_000L);
        ListDataActivity activity = open();

        // Newest first, no rating prompt on the first open.
        assertEquals(2, activity.recyclerView.getChildCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals("Site", name(activity, 0));
        assertEquals("example.com", row(activity, 0).time.getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // go: the web item opens the browser, and its row opens its buttons.
        DataItemViewHolder site = row(activity, 0), notes = row(activity, 1);
        site.expandIcon.performClick();
        assertEquals(View.VISIBLE, site.detailsLayout.getVisibility());
        Intent go = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        assertEquals("http://example.com", go.getDataString());

        // edit: the naming screen gets the item's id, code, category and name.
        notes.deleteIcon.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(((DataItem) activity.dataItems.get(1)).itemId, edit.getIntExtra("EXTRA_DATA_ITEM_ID", -1));
        assertEquals("  hello  ", edit.getStringExtra("EXTRA_SCAN_RESULT_CODE"));
        assertEquals("text", edit.getStringExtra("EXTRA_SCAN_RESULT_CATEGORY"));
        assertEquals("Notes", edit.getStringExtra("EXTRA_SCAN_DATA_ITEM_NAME"));

        // copy: trimmed code on the clipboard.
        notes.shareIcon.performClick();
        assertEquals("hello", clip());

        // share: a chooser around a text send of the code and the store link.
        site.copyIcon.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("example.com\n\n\n"));

        // info: a dialog with the item's category and code.
        site.syncIcon.performClick();
        android.app.Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("web", ((TextView) info.findViewById(R.id.info_type)).getText().toString());
        assertEquals("example.com", ((TextView) info.findViewById(R.id.info_code)).getText().toString());

        // pin: the older item moves to the top and stays there after a restart; pin again undoes it.
        notes.favoriteIcon.performClick();
        assertEquals("Notes", name(activity, 0));
        assertTrue(((DataItem) activity.dataItems.get(0)).isPin);
        assertEquals("Notes", name(open(), 0));
        row(activity, 0).favoriteIcon.performClick();
        assertEquals("Site", name(activity, 0));
        assertFalse(((DataItem) activity.dataItems.get(1)).isPin);

        // The footer buttons lead to the history and back to the scanner.
        activity.historyButton.performClick();
        assertEquals(HistoryDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.backButton.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), scan.getComponent().getClassName());
        assertEquals(2000L, scan.getLongExtra("EXTRA_SET_TIME_OUT", 0L));
    }

    @Test
    public void deleteOnlyAfterConfirm() {
        addItem("Only", "text", "abc", 1_000_000L);
        ListDataActivity activity = open();

        row(activity, 0).editIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, activity.recyclerView.getChildCount());

        row(activity, 0).editIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(0, open().dataItems.size());
    }

    @Test
    public void ratingPromptAtMarksOpensStoreOrDismisses() {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, 0);
        // The fifth open reaches the first count mark: the prompt shows on resume, once.
        prefs.edit().putLong("PK_OPEN_APP_COUNT", 4L).commit();
        ListDataActivity activity = open();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(5, prefs.getInt("PK_COUNT_MARK", 0));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://apps.samsung.com/appquery/appDetail.as?appId=" + app.getPackageName(), store.getDataString());

        // The sixth open reaches no new mark.
        ShadowAlertDialog.reset();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Three days after install the first day mark is reached; dismissing starts nothing.
        prefs.edit().putLong("PK_INSTALL_DATE", System.currentTimeMillis() - 3 * 86_400_000L).commit();
        activity = open();
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, prefs.getInt("PK_DATE_MARK", 0));
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

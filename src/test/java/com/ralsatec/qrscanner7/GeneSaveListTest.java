/*
 * Fills the database with GeneItem rows, opens GeneSaveListActivity and drives its rows by
 * clicking views inside each RecyclerView child. What the screen shows is read through the
 * activity's recyclerView, adapter and emptyView fields, started intents through its shadow, and
 * the clipboard through clip(). Stored items are fetched by id with GeneItemLoader, so each test
 * checks the table as well as the screen. Ids follow insertion order, so in each test the first
 * add gets 1 and the second 2.
 */
package com.ralsatec.qrscanner7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.util.DBUtil;
import com.ralsatec.qrscanner7.database.AppDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.consent.DateFormats;
import app.items.GeneItemLoader;
import app.items.ItemStore;
import app.items.TransactionTask;
import app.model.GeneItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list of saved generated codes and its row buttons. */
public class GeneSaveListTest extends AppTestBase {

    /** Inserts a generated code the way the generator's save does; ids count from 1. */
    private void add(String name, String type, int format, String code, boolean pin, long time) {
        ItemStore store = AppDatabase.getInstance(app).itemStore();
        GeneItem item = new GeneItem(0, type, format, code, name, pin, false, time);
        // Blocks until the transaction commits, so the rows exist before open() builds the list.
        DBUtil.performBlocking(store.database, false, true, new TransactionTask(store, new GeneItem[]{item}, 1));
    }

    private GeneItem stored(int id) {
        ItemStore store = AppDatabase.getInstance(app).itemStore();
        // Read-only query outside a transaction; the delete test relies on it giving null once the
        // row is gone.
        return (GeneItem) DBUtil.performBlocking(store.database, true, false, new GeneItemLoader(id));
    }

    /** The generator's list button. */
    private GeneSaveListActivity open() {
        Intent intent = new Intent(app, GeneSaveListActivity.class).putExtra("EXTRA_SET_TIME_OUT", 2000L);
        // The list is filled during setup(), so rows are laid out when this returns.
        return Robolectric.buildActivity(GeneSaveListActivity.class, intent).setup().get();
    }

    private static View row(GeneSaveListActivity activity, int i) {
        // Child i of the RecyclerView, that is the i-th row on screen, not an adapter position.
        return activity.recyclerView.getChildAt(i);
    }

    private static void click(GeneSaveListActivity activity, int i, int id) {
        row(activity, i).findViewById(id).performClick();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsExpandGoCopyShareAndEdit() {
        // The unpinned item is newer (time 2,000,000 against 1,000,000) yet the pinned one is
        // listed first, so pinning outranks time.
        add("Site", "web", 0, "example.com", false, 2_000_000L);
        add("Pinned", "info", 4, "ABC-1", true, 1_000_000L);
        GeneSaveListActivity activity = open();

        // pinned items first, then the rest
        assertEquals(2, activity.recyclerView.getChildCount());
        assertEquals("Pinned", text(row(activity, 0), R.id.txtDataName));
        assertEquals("Site", text(row(activity, 1), R.id.txtDataName));
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // the row expands its buttons and becomes the selection; only one row stays expanded
        click(activity, 1, R.id.linearLayoutCollapse);
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.custom_Items_lin).getVisibility());
        // Expanding row 0 collapses row 1 and makes 0 the adapter's selectedPosition.
        click(activity, 0, R.id.linearLayoutCollapse);
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.custom_Items_lin).getVisibility());
        assertEquals(0, activity.adapter.selectedPosition);

        // go opens a web code in the browser
        click(activity, 1, R.id.imgDataExpandAddToFavorite);
        Intent go = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        assertEquals("http://example.com", go.getDataString());
        // Pressing a row's button also moves the selection to that row.
        assertEquals(1, activity.adapter.selectedPosition);

        // copy (the copy art) puts the code on the clipboard
        click(activity, 0, R.id.imgDataExpandShare);
        assertEquals("ABC-1", clip());

        // share (the share art) sends the code with the store link
        click(activity, 1, R.id.imgDataExpandClip);
        // The send is wrapped in a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // Checks the start and the appId ending, so the store link's prefix is not fixed by the
        // test.
        assertTrue(shared, shared.startsWith("example.com") && shared.endsWith("appId=" + app.getPackageName()));

        // edit (the edit art) opens the generator on the item
        click(activity, 0, R.id.imgDataExpandDelete);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneratorActivity.class.getName(), edit.getComponent().getClassName());
        // Row 0 is the pinned item, added second, so its id is 2.
        assertEquals(2, edit.getIntExtra("EXTRA_GENE_ITEM_ID", -1));
    }

    @Test
    public void deleteOnlyAfterConfirmAndAnEmptyListShowsTheEmptyView() {
        add("First", "info", 0, "one", false, 2_000_000L);
        add("Second", "info", 0, "two", false, 1_000_000L);
        GeneSaveListActivity activity = open();

        // the delete art asks first; "no" keeps the item
        click(activity, 0, R.id.imgDataExpandEdit);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.deletion_question), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle(100) lets any work the button posts run before the checks.
        idle(100);
        assertFalse(ask.isShowing());
        assertEquals(2, activity.recyclerView.getChildCount());
        assertNotNull(stored(1));

        // "yes" deletes the row's item and reloads the list
        click(activity, 0, R.id.imgDataExpandEdit);
        // Confirming deletes row 0's item, "First" with id 1, and the list reloads to one row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNull(stored(1));
        assertNotNull(stored(2));
        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals("Second", text(row(activity, 0), R.id.txtDataName));

        click(activity, 0, R.id.imgDataExpandEdit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNull(stored(2));
        // With the last item gone the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void infoDialogShowsTheRenderedCodeOrHidesAPictureThatCannotBeRendered() throws Exception {
        add("Code", "info", 0, "hello info", false, 2_000_000L);
        // Format 9 is UPC EAN EXTENSION, which cannot be drawn.
        add("Extension", "info", 9, "12", false, 1_000_000L);
        GeneSaveListActivity activity = open();

        click(activity, 0, R.id.imgDataExpandSync);
        Dialog info = ShadowDialog.getLatestDialog();
        // The texts are read from the dialog's decor view.
        View shown = info.getWindow().getDecorView();
        assertTrue(info.isShowing());
        assertEquals(app.getString(R.string.alert_input_code), text(shown, R.id.info_title));
        ImageView image = (ImageView) info.findViewById(R.id.info_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        // Decoding the drawn bitmap with zxing proves the picture holds the item's text, not only
        // that an image is set.
        assertEquals("hello info", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
        assertEquals("info", text(shown, R.id.info_type));
        assertEquals("hello info", text(shown, R.id.info_code));
        assertEquals(DateFormats.formatDateTime(2_000_000L), text(shown, R.id.info_time));
        idle(100);
        info.findViewById(R.id.info_close).performClick();
        assertFalse(info.isShowing());

        // UPC EAN EXTENSION cannot be rendered: the picture is hidden, the texts still show
        click(activity, 1, R.id.imgDataExpandSync);
        info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The failed render hides only the picture.
        assertEquals(View.GONE, info.findViewById(R.id.info_image).getVisibility());
        assertEquals("12", text(info.getWindow().getDecorView(), R.id.info_code));
    }
}

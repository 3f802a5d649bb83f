/*
 * Drives GeneratorActivity the way a user would: typing into the input field, picking a format
 * from the chooser list, and pressing the footer's copy, share, save, list and scan views.
 * Rendered pictures are checked by decoding them with zxing, saved items by reading the GeneItem
 * back by id. The saveButton, shareButton and copyButton each expose an active flag that follows
 * whether the current text renders in the chosen format. Passing an id in EXTRA_GENE_ITEM_ID opens
 * an item for editing, and the footer test shrinks the shadow display's height as the soft
 * keyboard would.
 */
package com.ralsatec.qrscanner7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.util.DBUtil;
import com.ralsatec.qrscanner7.database.AppDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import app.consent.KeyboardVisibilityWatcher;
import app.items.GeneItemLoader;
import app.items.ItemStore;
import app.items.TransactionTask;
import app.model.GeneItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Generate, name and save, share, copy, open the list; the footer while the keyboard shows. */
public class GeneratorTest extends AppTestBase {

    /** Opened from the scanner (no extra) or from the saved list's edit (the item's id). */
    private GeneratorActivity open(Integer itemId) {
        Intent intent = new Intent(app, GeneratorActivity.class);
        if (itemId != null) {
            intent.putExtra("EXTRA_GENE_ITEM_ID", itemId.intValue());
        }
        GeneratorActivity activity = Robolectric.buildActivity(GeneratorActivity.class, intent).setup().get();
        // idle(100) lets work posted during setup run, such as loading an item by id, before the
        // caller asserts.
        idle(100);
        return activity;
    }

    private static void type(GeneratorActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(text);
    }

    /**
     * chooser is whichever view opens the format list; which is the index in that list, e.g. 3
     * gives "EAN 13" and 9 UPC EAN EXTENSION.
     */
    private static void chooseFormat(View chooser, int which) {
        chooser.performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(list).clickOnItem(which);
    }

    /** The footer's save button: the name dialog, its buttons active after 50 ms. */
    private static Dialog nameDialog(GeneratorActivity activity) {
        activity.findViewById(R.id.save_action).performClick();
        // idle(100) passes the 50 ms after which the dialog's buttons react, so saveAs clicks are
        // not ignored.
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    private static void saveAs(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.dialogNameInput)).setText(name);
        // The name is read and checked only on this click.
        dialog.findViewById(R.id.dialogSaveButton).performClick();
    }

    private GeneItem stored(int id) {
        ItemStore store = AppDatabase.getInstance(app).itemStore();
        return (GeneItem) DBUtil.performBlocking(store.database, true, false, new GeneItemLoader(id));
    }

    @Test
    public void typedTextBecomesCodeThatIsCopiedSharedAndSavedUnderAName() throws Exception {
        GeneratorActivity activity = open(null);
        // With no text yet nothing renders, so save is inactive.
        assertFalse(activity.saveButton.active);
        // Leading and trailing spaces are trimmed before rendering: the code decodes as "hello
        // world".
        type(activity, "  hello world ");
        assertEquals("hello world", decode(((BitmapDrawable) activity.qrImageView.getDrawable()).getBitmap()));
        assertTrue(activity.saveButton.active && activity.shareButton.active && activity.copyButton.active);

        activity.findViewById(R.id.copy_action).performClick();
        assertEquals("hello world", clip());

        // share writes the picture to a new media entry and sends that entry
        Uri entry = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        // The share inserts a new image entry, asserted below to be entry 1; registering an output
        // stream for that entry captures the bytes written to it.
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(entry, image);
        activity.findViewById(R.id.share_gene_qr_action).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals(entry, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Some bytes reached the entry, so the picture itself was written.
        assertTrue(image.size() > 0);

        // a blank name keeps the dialog open and saves nothing; cancel closes it
        Dialog dialog = nameDialog(activity);
        // A name of spaces alone counts as blank.
        saveAs(dialog, "   ");
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialogCancelButton).performClick();
        assertFalse(dialog.isShowing());
        // Id 1 is still free, so nothing was inserted.
        assertNull(stored(1));

        dialog = nameDialog(activity);
        // The name is trimmed to "My code"; the save shows a toast and starts the saved list at
        // once.
        saveAs(dialog, " My code ");
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.gene_saved), ShadowToast.getTextOfLatestToast());
        GeneItem item = stored(1);
        assertEquals("My code", item.itemName);
        assertEquals("hello world", item.code);
        // No format was chosen, so code type 0 is stored.
        assertEquals(0, item.codeType);
        assertEquals(GeneSaveListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the list button opens the saved list (GeneSaveListTest shows its rows)
        activity.findViewById(R.id.open_save_list_action).performClick();
        assertEquals(GeneSaveListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the scan button goes back to the scanner through the splash
        activity.findViewById(R.id.clear_generator_action).performClick();
        assertEquals(SplashActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formatChooserKeepsDigitsClearsOtherTextAndDeactivatesOnARenderFailure() throws Exception {
        GeneratorActivity activity = open(null);
        TextView label = (TextView) activity.findViewById(R.id.tv_format_code);

        // EAN 13 takes digits only: letters are cleared and the field takes numbers
        type(activity, "abc");
        // Choosing EAN 13 while "abc" is typed clears the letters and switches the field to
        // numbers.
        chooseFormat(label, 3);
        assertEquals("EAN 13", label.getText().toString());
        assertEquals("", activity.inputField.getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, activity.inputField.getInputType());
        type(activity, "123456789012");
        // Twelve digits render, so save is active again.
        assertTrue(activity.saveButton.active);

        // UPC EAN EXTENSION keeps the digits but cannot be rendered: save, share and copy
        // deactivate and then do nothing
        chooseFormat(activity.findViewById(R.id.iv_close_preview), 9);
        // Digits carry over to the new format unchanged.
        assertEquals("123456789012", activity.inputField.getText().toString());
        assertFalse(activity.saveButton.active || activity.shareButton.active || activity.copyButton.active);
        activity.findViewById(R.id.copy_action).performClick();
        assertNull(clip());
        // Keeping the latest dialog before pressing save shows the press opened no name dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.save_action).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        // back to a text format: the field takes text again and the code renders anew
        chooseFormat(activity.findViewById(R.id.save_action_view), 4);
        // Format 4 takes text; the digits still in the field render into generatedBitmap and
        // decode back.
        assertEquals(InputType.TYPE_CLASS_TEXT, activity.inputField.getInputType());
        assertTrue(activity.saveButton.active);
        assertEquals("123456789012", decode(activity.generatedBitmap));
    }

    @Test
    public void editingASavedItemLoadsItAndUpdatesItInPlace() {
        ItemStore store = AppDatabase.getInstance(app).itemStore();
        // Code type 5, pinned, with a name padded by spaces.
        GeneItem old = new GeneItem(0, "info", 5, "ABC-1", "  Old name ", true, false, 1000L);
        DBUtil.performBlocking(store.database, false, true, new TransactionTask(store, new GeneItem[]{old}, 1));

        GeneratorActivity activity = open(1);
        // Code type 5 shows as "CODE_39" in the format label, and the item's code fills the field
        // and renders.
        assertEquals("CODE_39", ((TextView) activity.findViewById(R.id.tv_format_code)).getText().toString());
        assertEquals("ABC-1", activity.inputField.getText().toString());
        assertNotNull(activity.generatedBitmap);
        assertTrue(activity.saveButton.active && activity.shareButton.active && activity.copyButton.active);

        // the name field starts with the item's trimmed name
        type(activity, "ABC-2");
        Dialog dialog = nameDialog(activity);
        assertEquals("Old name", ((EditText) dialog.findViewById(R.id.dialogNameInput)).getText().toString());
        saveAs(dialog, "New name");

        GeneItem item = stored(1);
        assertEquals("New name", item.itemName);
        assertEquals("ABC-2", item.code);
        // Editing keeps the code type and pin flag and replaces only name and code.
        assertEquals(5, item.codeType);
        assertTrue(item.isPin);
        // No second row: the save updated id 1 instead of inserting.
        assertNull(stored(2));
    }

    @Test
    public void footerHidesWhileTheSoftKeyboardShows() {
        // Kept as a controller so the screen can be destroyed at the end.
        ActivityController<GeneratorActivity> screen = Robolectric.buildActivity(GeneratorActivity.class,
                new Intent(app, GeneratorActivity.class)).setup();
        idle(100);
        GeneratorActivity activity = screen.get();
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View footer = activity.findViewById(R.id.bottomBar);
        assertEquals(View.VISIBLE, footer.getVisibility());

        // the soft keyboard shrinks the window's visible frame below the root view
        int full = content.getRootView().getHeight();
        // Heights are cut by dp amounts times the density: 260 dp hides the footer and 150 dp does
        // not, so the threshold lies between them.
        float density = activity.getResources().getDisplayMetrics().density;
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setHeight(full - (int) (260 * density));
        // requestLayout and the idle let a layout pass run, so the watcher sees the new visible
        // frame.
        content.requestLayout();
        idle(100);
        assertEquals(View.GONE, footer.getVisibility());

        display.setHeight(full - (int) (150 * density));
        content.requestLayout();
        idle(100);
        assertEquals(View.VISIBLE, footer.getVisibility());

        // a closed screen's watcher is let go
        screen.destroy();
        // The watcher keeps its listeners in a map keyed by activity; destroy removes this
        // screen's entry.
        assertFalse(KeyboardVisibilityWatcher.listeners.containsKey(activity));
    }
}

/*
 * Exercises the naming screen both when saving a new scan from the result screen and when renaming
 * an item picked from the saved list, and checks the dataitem table directly with raw SQL. The
 * open and save helpers build the screen, type a name, press save and hand back whatever alert
 * dialog followed, or null when none did. rows turns the table into a single string, so one
 * equality check covers type, name, code, pin flag and whether a time was stored. The last test
 * resizes the display to mimic a soft keyboard and checks that the ad bar hides and returns, and
 * that the watcher releases the screen once it is destroyed.
 */
package com.ralsatec.qrscanner7;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatec.qrscanner7.database.AppDatabase;

import app.consent.KeyboardVisibilityWatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Naming and saving a code, and the ad bar on the save screen while the keyboard shows. */
public class SaveEditTest extends AppTestBase {

    /**
     * The 100 ms idle lets work posted during setup run before the test reads the screen.
     */
    private static SaveEditActivity open(Intent intent) {
        SaveEditActivity activity = Robolectric.buildActivity(SaveEditActivity.class, intent).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Returns the latest alert dialog, so a save that shows none gives null; a blank name relies
     * on this.
     */
    private static AlertDialog save(SaveEditActivity activity, String name) {
        activity.nameInput.setText(name);
        activity.findViewById(R.id.saveButton).performClick();
        idle(100);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String rows() {
        StringBuilder text = new StringBuilder();
        // lastmodify > 0 yields 1 or 0, so the check proves a time was stored without depending on
        // the clock.
        try (Cursor row = AppDatabase.getInstance(app).getDatabase(true)
                .rawQuery("SELECT item_type, item_name, code, ispin, lastmodify > 0 FROM dataitem", null)) {
            while (row.moveToNext()) {
                text.append(row.getString(0)).append('|').append(row.getString(1)).append('|')
                        .append(row.getString(2)).append('|').append(row.getInt(3)).append('|').append(row.getInt(4)).append(';');
            }
        }
        return text.toString();
    }

    /** Save from the result screen: a blank name only toasts, a name inserts, OK opens the saved list. */
    @Test
    public void namedCodeFromResultScreenIsInsertedAndOkOpensTheList() {
        String code = "https://example.com/a";
        // The result screen is built with only the code extra, and its save button produces the
        // intent the naming screen is opened with.
        ShowResultActivity result = Robolectric.buildActivity(ShowResultActivity.class,
                new Intent(app, ShowResultActivity.class).putExtra("EXTRA_SCAN_RESULT_CODE", code)).setup().get();
        idle(100);
        result.findViewById(R.id.saveButton).performClick();
        SaveEditActivity activity = open(shadowOf(result).getNextStartedActivity());

        assertEquals(code, activity.codeView.getText().toString());
        // The web icon shows the category was derived from the code, since no category extra was
        // passed.
        assertEquals(R.drawable.type_web, shadowOf(activity.iconView.getDrawable()).getCreatedFromResId());
        // A new item starts with save off, and a click then does nothing.
        assertFalse(activity.saveButton.enabled);
        // The button reads as off, so this click shows no toast.
        activity.findViewById(R.id.saveButton).performClick();
        assertNull(ShadowToast.getLatestToast());

        // Three spaces count as no name: a toast and no dialog, and nothing is written. Typing
        // into the field has also switched the button on.
        assertNull(save(activity, "   "));
        assertTrue(activity.saveButton.enabled);
        assertEquals("Please in put name.", ShadowToast.getTextOfLatestToast());
        assertEquals("", rows());

        // Surrounding spaces are trimmed before the insert, the new item is unpinned, and a modify
        // time is stored.
        AlertDialog dialog = save(activity, "  Home ");
        assertEquals("web|Home|" + code + "|0|1;", rows());
        assertEquals("Saved", shadowOf(dialog).getTitle().toString());
        assertEquals("Item added", shadowOf(dialog).getMessage().toString());
        // OK on the saved dialog closes it and opens the saved list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals(ListDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Edit from the saved list: only the name changes; an item gone meanwhile gives "Save Fail". */
    @Test
    public void editFromSavedListRenamesOnlyAndAMissingItemFails() {
        String code = "https://example.com/b";
        // The row is inserted straight into the table with a padded name, pin 1 and modify time
        // 1234, so the test can later tell which columns the edit touched.
        AppDatabase.getInstance(app).getDatabase(false).execSQL(
                "INSERT INTO dataitem (item_type, item_name, code, ispin, issync, lastmodify) VALUES (?, ?, ?, 1, 0, 1234)",
                new Object[] {"web", " Old ", code});
        ListDataActivity list = Robolectric.buildActivity(ListDataActivity.class,
                new Intent(app, ListDataActivity.class)).setup().get();
        idle(100);
        // This row button starts the naming screen with the item's id; its intent is kept so the
        // screen can be opened again later.
        list.recyclerView.getChildAt(0).findViewById(R.id.imgDataExpandDelete).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();

        SaveEditActivity activity = open(edit);
        // The name shown is trimmed, and an existing item starts with save on.
        assertEquals("Old", activity.nameInput.getText().toString());
        assertTrue(activity.saveButton.enabled);
        AlertDialog dialog = save(activity, "New");
        assertEquals("Item updated", shadowOf(dialog).getMessage().toString());
        // After the rename, type, code, pin 1 and time 1234 are unchanged and there is still one
        // row, so an edit updates in place and keeps the old modify time.
        try (Cursor row = AppDatabase.getInstance(app).getDatabase(true)
                .rawQuery("SELECT item_type, item_name, code, ispin, lastmodify FROM dataitem", null)) {
            row.moveToFirst();
            assertEquals("web|New|" + code + "|1|1234", row.getString(0) + "|" + row.getString(1) + "|"
                    + row.getString(2) + "|" + row.getInt(3) + "|" + row.getLong(4));
            assertEquals(1, row.getCount());
        }

        // Reopening with the same intent after emptying the table asks to update an id that is
        // gone: the result is Save Fail, and no new row is inserted in its place.
        AppDatabase.getInstance(app).getDatabase(false).execSQL("DELETE FROM dataitem");
        dialog = save(open(edit), "Other");
        assertEquals("Save Fail", shadowOf(dialog).getMessage().toString());
        assertEquals("", rows());
    }

    /** The ad bar goes while the visible frame is shrunk by more than 200dp, and comes back. */
    @Test
    public void adBarIsHiddenWhileTheKeyboardShows() {
        // Id -1 marks a new item, and the screen is kept as a controller so it can be destroyed at
        // the end.
        ActivityController<SaveEditActivity> screen = Robolectric.buildActivity(SaveEditActivity.class, new Intent(app, SaveEditActivity.class)
                .putExtra("EXTRA_DATA_ITEM_ID", -1).putExtra("EXTRA_SCAN_RESULT_CODE", "hello")
                .putExtra("EXTRA_SCAN_RESULT_CATEGORY", "info").putExtra("EXTRA_SCAN_DATA_ITEM_NAME", "")).setup();
        idle(100);
        SaveEditActivity activity = screen.get();
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        // The first child of the content frame is the layout root; dispatching a global layout on
        // its observer runs the keyboard watcher at once.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Under Robolectric the visible frame is the display: a shown soft keyboard shrinks it.
        Display display = ShadowDisplay.getDefaultDisplay();
        int full = display.getHeight();
        // Shrinks are given in dp and multiplied by density, so the check holds on any screen
        // density.
        float density = activity.getResources().getDisplayMetrics().density;

        // A 190 dp shrink stays under the threshold and keeps the bar, while 260 dp is over it and
        // hides the bar; the threshold lies between the two.
        shadowOf(display).setHeight(full - (int) (190 * density));
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        shadowOf(display).setHeight(full - (int) (260 * density));
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        // Back at full height the bar shows again, so hiding lasts only while the frame is shrunk.
        shadowOf(display).setHeight(full);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());

        // a closed screen's watcher is let go
        screen.destroy();
        // Destroying the screen removes it from the watcher's static listener map, so that map
        // does not keep a closed screen alive.
        assertFalse(KeyboardVisibilityWatcher.listeners.containsKey(activity));
    }
}

/*
 * Drives the scan result activity under Robolectric. Each test starts it with an intent that
 * carries the scanned code, and sometimes a picture path, then reads its views, the history table
 * and the intents its buttons start. show builds and sets up the activity, then idles 100 so the
 * start-up delay that enables the buttons has passed. click presses a view and pops the next
 * intent the activity started, so each check sees only the intent from its own click.
 */
package com.ralsatec.qrscanner7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatec.qrscanner7.database.AppDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result screen a scan opens. */
public class ShowResultTest extends AppTestBase {

    private static ShowResultActivity show(Intent intent) {
        ShowResultActivity activity = Robolectric.buildActivity(ShowResultActivity.class, intent).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Returns null when the click starts no activity, which the wifi case relies on.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Started as after a scan, with the code and the scanner's picture (LaunchScanTest checks that the
     * splash sends them). The save button is where SaveEditTest starts.
     */
    @Test
    public void scannedCodeIsShownStoredInHistoryAndTheButtonsAct() throws Exception {
        String code = "https://example.com/a";
        // Built here instead of through show, so the copy button can be tried before idle lets the
        // buttons turn on.
        ShowResultActivity activity = Robolectric.buildActivity(ShowResultActivity.class,
                result(code).putExtra("EXTRA_SCAN_RESULT_IMAGE", TestImages.qrPng(code).getPath())).setup().get();
        // Before the start-up delay enables the buttons, copy does nothing.
        activity.copyButton.performClick();
        assertNull(clip());
        idle(100);

        assertEquals(code, ((TextView) activity.findViewById(R.id.resultTextView)).getText().toString());
        assertTrue(activity.resultImage.getDrawable() instanceof BitmapDrawable);
        // The banner takes its own room below the screen's content, which keeps a height.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount());
        assertTrue(activity.resultImage.getHeight() > 0);
        assertEquals(R.drawable.type_web, shadowOf(activity.categoryIcon.getDrawable()).getCreatedFromResId());
        // The scan adds exactly one history row; its joined columns read web, history, the code
        // and 0 for ispin.
        try (Cursor row = AppDatabase.getInstance(app).getDatabase(true)
                .rawQuery("SELECT item_type, item_name, code, ispin FROM historyitem", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("web history " + code + " 0",
                    row.getString(0) + " " + row.getString(1) + " " + row.getString(2) + " " + row.getInt(3));
        }

        Intent open = click(activity, R.id.openButton);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(code, open.getDataString());

        Intent chooser = click(activity, R.id.shareButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the code, four line breaks, a Link line and the store address.
        assertEquals(code + "\n\n\n\nLink\nhttps://apps.samsung.com/appquery/appDetail.as?appId=com.ralsatec.qrscanner7",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.copyButton.performClick();
        assertEquals(code, clip());

        // Scan again goes back to the splash with a 2000 timeout extra.
        Intent again = click(activity, R.id.scanButton);
        assertEquals(SplashActivity2.class.getName(), again.getComponent().getClassName());
        assertEquals(2000L, again.getLongExtra("EXTRA_SET_TIME_OUT", 0));
    }

    /** Open goes by the code's kind: web without a scheme, map, email, phone, and a dialog for the rest. */
    @Test
    public void openFollowsTheCodesKind() {
        Intent web = click(show(result("example.com")), R.id.openButton);
        assertEquals("http://example.com", web.getDataString());

        Intent map = click(show(result("https://maps.google.com/?q=1")), R.id.openButton);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("https://maps.google.com/?q=1", map.getDataString());
        // Map links are aimed at the Google Maps package rather than at any browser.
        assertEquals("com.google.android.apps.maps", map.getComponent().getPackageName());

        // An email address opens a send intent of type message/rfc822 with the address as its
        // first recipient.
        Intent email = click(show(result("someone@example.com")), R.id.openButton);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertEquals("someone@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The leading space is dropped: the dial intent's number is +15551234567.
        Intent phone = click(show(result(" +15551234567")), R.id.openButton);
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("+15551234567", phone.getData().getSchemeSpecificPart());

        ShowResultActivity wifi = show(result("WIFI:S:home;T:WPA;P:secret;;"));
        // Wifi starts nothing, so click returns null, and a dialog titled with the kind shows the
        // raw code.
        assertNull(click(wifi, R.id.openButton));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("wifi", shadowOf(dialog).getTitle().toString());
        assertEquals("WIFI:S:home;T:WPA;P:secret;;", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog; idle lets the dismissal run before the check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(dialog.isShowing());
    }

    /**
     * Only the code extra is set, so these screens get no scanned picture.
     */
    private Intent result(String code) {
        return new Intent(app, ShowResultActivity.class).putExtra("EXTRA_SCAN_RESULT_CODE", code);
    }
}

/*
 * Drives each screen's consent step through the "consent_stub" preferences and checks which
 * dialogs show and whether a banner lands in the screen's ad container. Each test writes keys into
 * those preferences before building an activity, so the status, form availability and form timeout
 * that the activity's onCreate sees are chosen by the test. This class does not extend
 * AppTestBase, so the status starts unset and reads as 0. After each build the main looper is
 * idled so posted callbacks and the 10 s load timeout run. ShadowDialog's shown list counts every
 * dialog from all screens built within one test.
 */
package com.ralsatec.qrscanner7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.adconfig.CollapsibleAdConfig;
import app.ads.BannerView;
import app.config.AppConfig;
import app.consent.ConsentWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consent flow and the banner every screen runs in onCreate. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Same file and mode that AppTestBase writes; commit() makes each write visible to the next
     * activity built.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent_stub", 0);
    }

    /**
     * Runs what is queued on the paused main looper up to ms ahead: idle(0) runs only what is
     * already due, while 11000 passes the 10 s load timeout.
     */
    private static void idle(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds ShowResultActivity through setup() with a scan result extra, then idles once so work
     * posted in onCreate, such as showing the form or adding the banner, has run before the caller
     * asserts.
     */
    private static Activity showResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowResultActivity.class)
                .putExtra("EXTRA_SCAN_RESULT_CODE", "hello");
        Activity activity = Robolectric.buildActivity(ShowResultActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Zero children here means no banner was built.
     */
    private static LinearLayout ads(Activity activity) {
        return activity.findViewById(R.id.adContainer);
    }

    /**
     * Exactly one BannerView must be present, carrying the unit id string of this screen, e.g.
     * R.string.SS_QRS7_show_result for the result screen.
     */
    private static void assertBanner(Activity activity, int unitString) {
        LinearLayout container = ads(activity);
        assertEquals(1, container.getChildCount());
        assertEquals(activity.getString(unitString), ((BannerView) container.getChildAt(0)).adUnitId);
    }

    /** Form required (default status 0): the form shows; when the user closes it the banner follows. */
    @Test
    public void formThenBanner() {
        // No status was written, so the default 0 applies and the form must show before any
        // banner.
        Activity activity = showResult();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertEquals(0, ads(activity).getChildCount());

        ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the form's content closes it; idle(0) runs what that posts, which stores status
        // 3 and adds the banner.
        idle(0);
        assertFalse(form.isShowing());
        assertEquals(3, prefs().getInt("consent_status", 0));
        assertBanner(activity, R.string.SS_QRS7_show_result);
        // The load timeout found its callback already taken: no retry dialog.
        idle(11000);
        // The one dialog counted is the form itself.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** Status 1 and 3 build the screen's banner at once; 2 shows the form; an unknown status does neither. */
    @Test
    public void statusBranches() {
        // Status 1 on the history screen; idle(100) lets its posted work run.
        prefs().edit().putInt("consent_status", 1).commit();
        Activity history = Robolectric.buildActivity(HistoryDataActivity.class).setup().get();
        idle(100);
        assertBanner(history, R.string.SS_QRS7_history);

        // Status 3 on a second screen in the same test: banner at once and still no dialog.
        prefs().edit().putInt("consent_status", 3).commit();
        assertBanner(showResult(), R.string.SS_QRS7_show_result);
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Status 2 shows the form, whose content is a ConsentWebView, and holds the banner back;
        // the count is 1 because statuses 1 and 3 showed none.
        prefs().edit().putInt("consent_status", 2).commit();
        Activity required = showResult();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .getChildAt(0) instanceof ConsentWebView);
        assertEquals(0, ads(required).getChildCount());

        // 7 is no known status: even past the 11 s timeout no dialog is added to the form from
        // status 2, and no banner is built.
        prefs().edit().putInt("consent_status", 7).commit();
        Activity unknown = showResult();
        idle(11000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, ads(unknown).getChildCount());
    }

    /** No form: a retry dialog per failed load while fewer than 5 loads were made; retry updates again. */
    @Test
    public void noFormRetriesUntilCountRunsOut() {
        // With form_available false every load fails.
        prefs().edit().putBoolean("form_available", false).commit();
        Activity activity = showResult();
        AlertDialog previous = null;
        // Four passes: the first dialog comes from the load in onCreate, each later one from the
        // retry clicked in the previous pass, so retries make loads 2 to 5.
        for (int attempt = 1; attempt <= 4; attempt++) {
            AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
            // A different instance each time proves each failure builds a fresh dialog instead of
            // reshowing the old one.
            assertNotSame(previous, retry);
            assertTrue(retry.isShowing());
            assertEquals(activity.getString(R.string.consent_retry_title), shadowOf(retry).getTitle().toString());
            retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(0);
            previous = retry;
        }
        // The fifth load failed too, but the count ran out: no dialog, no banner.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        assertEquals(0, ads(activity).getChildCount());
    }

    /** The form times out: retry dialog after 10 s; its retry goes through the update again and reaches the form. */
    @Test
    public void timeoutThenRetryShowsForm() {
        // form_times_out makes the form load never answer, so nothing shows until idle(10000)
        // reaches the timeout.
        prefs().edit().putBoolean("form_times_out", true).commit();
        Activity activity = showResult();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        idle(10000);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());

        // Clearing the flag before the retry lets the second update reach the form, proving retry
        // runs the whole update again.
        prefs().edit().putBoolean("form_times_out", false).commit();
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle(0);
        assertBanner(activity, R.string.SS_QRS7_show_result);
    }

    /**
     * Returns the extras of the screen's banner request: null for a standard banner, a bundle
     * holding "collapsible" for a collapsible one. The country goes onto the TelephonyManager
     * shadow from c.get() before setup(), because the banner is built during onCreate.
     */
    private static android.os.Bundle extras(Class<? extends Activity> screen, String country) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_SCAN_RESULT_CODE", "x");
        org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, intent);
        shadowOf((android.telephony.TelephonyManager) c.get().getSystemService(android.content.Context.TELEPHONY_SERVICE))
                .setNetworkCountryIso(country);
        Activity activity = c.setup().get();
        idle(0);
        return ((BannerView) ads(activity).getChildAt(0)).request.builder.extras;
    }

    /** Collapsible only for a listed unit in a listed country (case ignored), once per unit. */
    @Test
    public void collapsibleChoice() {
        prefs().edit().putInt("consent_status", 3).commit();
        // These lists and shownAdUnits are static, so the old values are saved here and restored
        // in finally; otherwise later tests would see the replaced arrays and the recorded unit.
        String[] units = AppConfig.COLLAPSIBLE_AD_UNITS, countries = CollapsibleAdConfig.COUNTRY_CODES;
        // Mixed case in both lists checks that matching ignores case: "QRS7_SHOW_RESULT" matches
        // the result screen's unit, "DE" matches "de".
        AppConfig.COLLAPSIBLE_AD_UNITS = new String[] {"qrs7_history", "QRS7_SHOW_RESULT"};
        CollapsibleAdConfig.COUNTRY_CODES = new String[] {"us", "DE"};
        try {
            // fr is not listed, and the generator's unit is not listed, so both are standard and
            // nothing is recorded.
            assertNull(extras(ShowResultActivity.class, "fr"));
            assertNull(extras(GeneratorActivity.class, "de"));
            assertTrue(CollapsibleAdConfig.shownAdUnits.isEmpty());

            // Listed unit in a listed country: collapsible at the bottom, with the unit recorded
            // in the spelling of the screen's string.
            android.os.Bundle first = extras(ShowResultActivity.class, "de");
            assertEquals("bottom", first.getString("collapsible"));
            assertEquals(Arrays.asList("QRS7_show_result"), CollapsibleAdConfig.shownAdUnits);
            // Shown once already: the next banner for that unit is a standard one.
            assertNull(extras(ShowResultActivity.class, "de"));
            assertEquals(1, CollapsibleAdConfig.shownAdUnits.size());
        } finally {
            AppConfig.COLLAPSIBLE_AD_UNITS = units;
            CollapsibleAdConfig.COUNTRY_CODES = countries;
            CollapsibleAdConfig.shownAdUnits.clear();
        }
    }
}

/*
 * Follows the app from its launcher entry through the splash countdown to the scanner and back to
 * the result screen. The camera.frame.file system property gives the scanner a picture to decode
 * in place of a camera; without it the scanner never decodes anything. The splash waits a short
 * time on a first launch, but 2000 ms with a visible start text when the stored process id matches
 * the running process, and tapping that text starts the scanner at once. The scanner returns its
 * decode through setResult, and the splash turns that into the result screen's extras; the torch
 * and mask buttons are checked separately.
 */
package com.ralsatec.qrscanner7;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.journeyapps.barcodescanner.ViewfinderView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash and its countdown; the scanner: decode, result, cancel, torch, mask. */
public class LaunchScanTest extends AppTestBase {

    @After
    public void noCamera() {
        // System properties belong to the whole JVM and outlive a test, so clearing here keeps a
        // later test from decoding a frame it never set.
        System.clearProperty("camera.frame.file");
    }

    private SplashActivity2 launch() {
        // Resolving through the package manager also checks the manifest: the launcher entry must
        // still point at the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity2.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity2.class, launch).setup().get();
    }

    @Test
    public void splashCountsDownThenScanDecodesAndOpensResult() throws Exception {
        // Set before launch, so the scanner started from this splash finds a decodable QR image.
        System.setProperty("camera.frame.file", TestImages.qrPng("https://example.com/x").getPath());
        SplashActivity2 splash = launch();
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                ((TextView) splash.findViewById(R.id.dbg_version_text)).getText().toString());
        // On a first launch the start text stays hidden.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.skip_time_text).getVisibility());
        // At 550 ms nothing has started yet and the bar is nearly full; 60 ms later the scanner is
        // running, so the first-launch countdown ends between 550 and 610 ms.
        idle(550);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertTrue(((ProgressBar) splash.findViewById(R.id.spin_kit_progressBar)).getProgress() >= 80);
        idle(60);
        // Peeking the for-result entry keeps its request code and intent, while the plain started
        // queue is drained so it does not linger for later checks.
        ShadowActivity.IntentForResult scan = shadowOf(splash).peekNextStartedActivityForResult();
        shadowOf(splash).getNextStartedActivity();
        assertEquals(43981, scan.requestCode);
        assertEquals(CustomScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertTrue(scan.intent.getBooleanExtra("SCAN_ORIENTATION_LOCKED", false));
        assertTrue(scan.intent.getBooleanExtra("BARCODE_IMAGE_ENABLED", false));

        // Within 100 ms the scanner decodes the frame from the property, sets its result and
        // finishes itself, with no tap needed.
        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class, scan.intent).setup().get();
        idle(100);
        assertTrue(scanner.isFinishing());
        ShadowActivity scannerShadow = shadowOf(scanner);
        assertEquals(Activity.RESULT_OK, scannerShadow.getResultCode());
        Intent result = scannerShadow.getResultIntent();
        assertEquals("https://example.com/x", result.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", result.getStringExtra("SCAN_RESULT_FORMAT"));
        // The image path is filled in because the splash asked for barcode images through
        // BARCODE_IMAGE_ENABLED.
        assertTrue(new File(result.getStringExtra("SCAN_RESULT_IMAGE_PATH")).isFile());

        // The splash copies the scanner's SCAN_RESULT, format and image path into the
        // EXTRA_SCAN_RESULT_ names that the result screen reads.
        shadowOf(splash).receiveResult(scan.intent, Activity.RESULT_OK, result);
        Intent show = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShowResultActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("https://example.com/x", show.getStringExtra("EXTRA_SCAN_RESULT_CODE"));
        assertEquals("QR_CODE", show.getStringExtra("EXTRA_SCAN_RESULT_FORMAT"));
        assertEquals(result.getStringExtra("SCAN_RESULT_IMAGE_PATH"), show.getStringExtra("EXTRA_SCAN_RESULT_IMAGE"));
    }

    @Test
    public void reEntryWaits2000AndStartTapSkipsTheWait() {
        // commit writes synchronously, so the splash reads this process id at launch and takes the
        // re-entry path with its 2000 ms wait.
        app.getSharedPreferences("com.ckh.preference_file_keyQR Scanner and Generator", 0).edit()
                .putInt("PREFERENCE_MY_CURRENT_PROCESS_ID", Process.myPid()).commit();
        SplashActivity2 splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.skip_time_text).getVisibility());
        // Nothing has started at 1900 ms, but by 2050 ms the scanner has, which brackets the 2000
        // ms re-entry wait.
        idle(1900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(150);
        assertEquals(CustomScannerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // a second splash: tapping start opens the scanner at once, and the countdown no longer does
        SplashActivity2 tapped = launch();
        idle(100);
        // The process id is still stored, so this splash is also on the 2000 ms wait; the tap at
        // 100 ms starts the scanner at once.
        tapped.findViewById(R.id.skip_time_text).performClick();
        assertEquals(43981, shadowOf(tapped).peekNextStartedActivityForResult().requestCode);
        assertNotNull(shadowOf(tapped).getNextStartedActivity());
        // 3000 ms outlasts that wait, so an empty queue here shows the tap cancelled the countdown
        // rather than merely running ahead of it.
        idle(3000);
        assertNull(shadowOf(tapped).getNextStartedActivity());
    }

    @Test
    public void noFrameNoResultAndCancelShowsNothing() {
        SplashActivity2 splash = launch();
        // 650 ms is enough for the first-launch countdown to start the scanner.
        idle(650);
        Intent scan = shadowOf(splash).getNextStartedActivity();
        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class, scan).setup().get();
        // With no frame property, a whole second passes without a decode, so the scanner neither
        // finishes nor sets a result.
        idle(1000);
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(scanner).getResultIntent());
        // No flash feature is declared in this test, so the torch button is hidden.
        assertEquals(View.GONE, scanner.findViewById(R.id.torch_icon).getVisibility());

        // A cancelled scan with no data leads nowhere: no result screen and no toast.
        shadowOf(splash).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void torchButtonFlipsAndMaskButtonRecolours() {
        // The flash feature must be declared before the scanner is built, so the torch button is
        // shown.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class,
                new Intent(app, CustomScannerActivity.class)).setup().get();
        ImageView torch = scanner.findViewById(R.id.torch_icon);
        assertEquals(View.VISIBLE, torch.getVisibility());
        // Each click flips torchOn and swaps the icon between the on and off drawables.
        torch.performClick();
        assertTrue(scanner.torchOn);
        assertEquals(R.drawable.flash_light_on_all_white, shadowOf(torch.getDrawable()).getCreatedFromResId());
        torch.performClick();
        assertFalse(scanner.torchOn);
        assertEquals(R.drawable.flash_light_off_all_white, shadowOf(torch.getDrawable()).getCreatedFromResId());

        ViewfinderView viewfinder = scanner.findViewById(R.id.zxing_viewfinder_view);
        // The starting colour is kept to prove the mask button really changed it, not just its
        // alpha.
        int before = viewfinder.maskColor;
        ArrayList<View> mask = new ArrayList<>();
        scanner.getWindow().getDecorView().findViewsWithText(mask, scanner.getString(R.string.scan_mask), View.FIND_VIEWS_WITH_TEXT);
        mask.get(0).performClick();
        // After the mask button the alpha is 100 out of 255, and the colour differs from before.
        assertEquals(100, Color.alpha(viewfinder.maskColor));
        assertNotEquals(before, viewfinder.maskColor);
    }
}

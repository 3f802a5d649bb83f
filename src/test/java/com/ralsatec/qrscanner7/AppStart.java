/*
 * A Robolectric test that walks the app forward from its launcher activity for at most eight
 * steps. At each step it idles the main looper for 2.5 s, accepts a shown consent form, then
 * prints and saves the screen. Next it builds the activity named by the next started intent. A
 * started activity that finishes while its caller awaits a result has its result fed back, and the
 * walk stays on the caller.
 */
package com.ralsatec.qrscanner7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.consent.ConsentWebView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part. It launches the manifest's launcher activity, lets the app go its
 * way (each started activity is created, each result handed back to its caller; a consent form that
 * shows is given consent, as a user would), prints each screen it reaches and saves a picture of it
 * under target/screens/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives the activity through create, start and resume and makes it visible, as a
        // launch would.
        Activity current = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        // The loop stops early when the screen starts no activity or when an activity could not be
        // built.
        for (int step = 1; step <= 8 && current != null; step++) {
            // Advancing the clock 2500 ms runs delayed tasks, such as the close button that
            // InfoDialog enables after 50 ms.
            shadowOf(current.getMainLooper()).idleFor(Duration.ofMillis(2500));
            acceptConsentForm();
            System.out.println("screen " + step + ": " + current.getClass().getSimpleName() + " " + texts(current.getWindow().getDecorView()));
            save(current, new File(dir, step + "-" + current.getClass().getSimpleName() + ".png"));
            ShadowActivity shadow = shadowOf(current);
            // This is read before getNextStartedActivity takes the started intent. It is null when
            // the activity was started with a plain startActivity.
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            Intent next = shadow.getNextStartedActivity();
            // An intent without a component (an implicit one) names no class to build, so the walk
            // ends there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            Activity started = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(started.getMainLooper()).idleFor(Duration.ofMillis(2500));
            acceptConsentForm();
            // A started activity counts as returning only when a result was requested and it
            // finished during its own setup and idling.
            if (forResult != null && started.isFinishing()) {
                ShadowActivity startedShadow = shadowOf(started);
                System.out.println("screen " + step + "b: " + started.getClass().getSimpleName() + " returned " + startedShadow.getResultCode());
                save(started, new File(dir, step + "b-" + started.getClass().getSimpleName() + ".png"));
                // The result goes to the caller's onActivityResult. Because current is unchanged,
                // the next step shows the caller again, and that still counts toward the eight
                // steps.
                shadow.receiveResult(next, startedShadow.getResultCode(), startedShadow.getResultIntent());
                continue;
            }
            current = started;
        }
    }

    /** When the consent form shows, the user gives consent and closes it; the banner follows. */
    private static void acceptConsentForm() {
        Dialog form = ShadowDialog.getLatestDialog();
        // The first child of the content frame is the view the dialog set as its content. If no
        // dialog is showing, formView is null and nothing is clicked.
        View formView = form == null || !form.isShowing() ? null
                : ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        if (formView instanceof ConsentWebView) {
            // performClick runs the form view's click listener, and idling then runs whatever that
            // listener posted to the main looper.
            formView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("consent form: consent given");
        }
    }

    /** The screen's main text: what its visible text views (not its buttons) show. */
    private static String texts(View view) {
        // A view that is invisible or gone adds nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons are excluded even though Button extends TextView. For example, a label showing
        // Scan adds "[Scan]", and an empty label adds nothing.
        if (view instanceof TextView && !(view instanceof Button)) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "[" + text + "]";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view may measure 0 by 0, and createBitmap throws on a zero size,
        // so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

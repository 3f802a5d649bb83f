// Stand-in for androidx core-splashscreen's SplashScreen (before Android 12).
package compat;

import android.app.Activity;
import android.util.TypedValue;

public class SplashScreenCompat {

    public final Activity activity;

    public SplashScreenCompat(int kind, Activity activity) {
        this.activity = activity;
    }

    /**
     * Switches the activity to the theme its theme names in postSplashScreenTheme. Without that
     * attribute the theme stays as it is.
     */
    public void install() {
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        TypedValue value = new TypedValue();
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}

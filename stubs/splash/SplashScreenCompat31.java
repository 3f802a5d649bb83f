// Stand-in for androidx core-splashscreen's SplashScreen (Android 12 and later).
package splash;

import android.app.Activity;

import compat.SplashScreenCompat;

public class SplashScreenCompat31 extends SplashScreenCompat {

    public SplashScreenCompat31(Activity activity) {
        super(31, activity);
    }
}

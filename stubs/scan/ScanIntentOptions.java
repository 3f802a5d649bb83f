// Stand-in for zxing-android-embedded's IntentIntegrator (the scan-intent builder).
package scan;

import android.app.Activity;

import java.util.HashMap;

public class ScanIntentOptions {

    public final Activity activity;
    public final HashMap extras = new HashMap();
    public Class captureActivity;
    /**
     * Starts at 0 here; IntentIntegrator defaults it to its REQUEST_CODE constant.
     */
    public int requestCode;

    public ScanIntentOptions(Activity activity) {
        this.activity = activity;
    }
}

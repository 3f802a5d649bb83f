// Stand-in for zxing-android-embedded's CaptureActivity; only its class literal is used.
package com.journeyapps.barcodescanner;

import android.app.Activity;

public class CaptureActivity extends Activity {
}

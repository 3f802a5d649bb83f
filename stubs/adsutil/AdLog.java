// Stand-in for the ads SDK's logger.
package adsutil;

import android.util.Log;

/**
 * Writes messages to Android's log under tag Ads.
 */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable th) {
        Log.w(TAG, message, th);
    }

    public static void error(String message, Throwable th) {
        Log.e(TAG, message, th);
    }
}

package app.log;

import android.util.Log;

/**
 * The app's logger, writing through android.util.Log. A message is formatted only when arguments
 * are given, because messages may carry user text with '%' in it.
 */
public class Logger {

    public static final String TAG = "APP";

    public static void d(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args));
    }

    public static void debug(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args));
    }

    public static void log(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args));
    }

    public static void e(String fmt, Object... args) {
        Log.e(TAG, format(fmt, args));
    }

    public static void error(String fmt, Object... args) {
        Log.e(TAG, format(fmt, args));
    }

    public static void warn(String fmt, Object... args) {
        Log.w(TAG, format(fmt, args));
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    static String format(String fmt, Object... args) {
        return args.length > 0 ? String.format(fmt, args) : fmt;
    }

    /**
     * Logs under the tag it was made with.
     */
    public static final class Tagged {
        public final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void d(String fmt, Object... args) {
            Log.d(tag, format(fmt, args));
        }

        public void debug(String fmt, Object... args) {
            Log.d(tag, format(fmt, args));
        }
    }
}

package logging;

import android.util.Log;

import timber.log.Timber;

/**
 * Writes Timber messages to android.util.Log, under "APP" when no tag is given.
 */
public class AppLogTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? "APP" : tag, message);
    }
}

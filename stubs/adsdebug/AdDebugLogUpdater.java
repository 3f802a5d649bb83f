// Stand-in for the ads SDK's task that turns on ad debug logging.
package adsdebug;

import android.content.Context;

import adsutil.AdDebugState;

import futures.AsyncResult;

public final class AdDebugLogUpdater {
    public AdDebugLogUpdater(Context context) {
    }

    /**
     * Sets the enabled flag under the lock; the result is already complete when returned.
     */
    public AsyncResult updateEnablement() {
        synchronized (AdDebugState.lock) {
            AdDebugState.enabled = true;
        }
        AsyncResult result = new AsyncResult();
        result.complete(null);
        return result;
    }
}

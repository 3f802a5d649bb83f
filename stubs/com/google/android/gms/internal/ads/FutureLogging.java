// Stand-in for the ads SDK's future helper that logs a failed result.
package com.google.android.gms.internal.ads;

import adsutil.AdLog;

import futures.AsyncResult;

public final class FutureLogging {
    /**
     * Logs the failure under tag once the result completes exceptionally.
     */
    public static void logFailure(AsyncResult result, String tag) {
        result.whenComplete((value, error) -> {
            if (error != null) {
                AdLog.error(tag, error);
            }
        });
    }
}

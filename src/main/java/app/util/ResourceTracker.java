/*
 * Holds a TaskLock, an insertion-ordered map and set, and a volatile closed flag, with a helper
 * that closes an AutoCloseable.
 */
package app.util;

import app.task.TaskLock;

import com.google.android.gms.internal.ads.StringHelpers;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceTracker {

    public final TaskLock lock = new TaskLock(29);
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet keys = new LinkedHashSet();
    public volatile boolean closed;

    /**
     * A null argument is skipped. Any Exception from closing is rethrown wrapped in a
     * RuntimeException, so failures still reach the caller.
     */
    public static void closeQuietly(AutoCloseable c) {
        if (c != null) {
            try {
                StringHelpers.close(c);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}

/*
 * A lazily created, process-wide singleton. register overwrites the one stored activity, and
 * callers read the public field directly.
 */
package task;

import android.app.Activity;

/**
 * Keeps the activity that registered last.
 */
public final class ActivityRegistry {
    private static ActivityRegistry instance = null;
    public Activity activity = null;

    public static synchronized ActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityRegistry();
        }
        return instance;
    }

    /**
     * The previous activity is replaced, not kept alongside the new one.
     */
    public void register(Activity activity) {
        this.activity = activity;
    }
}

// Stand-in for WorkManager's content-URI trigger.
package triggers;

import android.net.Uri;

public final class ContentUriTrigger {
    public final Uri uri;
    public final boolean triggerForDescendants;

    public ContentUriTrigger(Uri uri, boolean triggerForDescendants) {
        this.uri = uri;
        this.triggerForDescendants = triggerForDescendants;
    }
}

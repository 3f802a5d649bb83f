// Stand-in for WorkManager's content-URI trigger.
package triggers;

import android.net.Uri;

public final class ContentUriTrigger {
    public ContentUriTrigger(Uri uri, boolean triggerForDescendants) {
    }
}

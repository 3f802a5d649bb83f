// Stand-in for WorkManager's set of content-URI triggers.
package triggers;

import java.util.ArrayList;

public final class ContentUriTriggers {
    public final ArrayList triggers = new ArrayList();
}

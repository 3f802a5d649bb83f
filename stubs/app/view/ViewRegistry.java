// Stand-in for androidx ViewCompat's map of views to their animators.
package app.view;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}

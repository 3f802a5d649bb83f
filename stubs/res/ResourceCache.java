// Stand-in for androidx ResourcesCompat's per-thread TypedValue cache.
package res;

public final class ResourceCache {
    public static final ThreadLocal tempValue = new ThreadLocal();
}

// Stand-in for AppCompat's context-available listener that sets up the activity's delegate.
package i;

public final class f_2 {
    public f_2(g_2 activity) {
    }
}

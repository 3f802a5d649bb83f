// Stand-in for AppCompat's context-available listener that sets up the activity's delegate.
package androidx.appcompat.app;

public final class AppCompatContextAvailableListener {
    public AppCompatContextAvailableListener(AppCompatActivity activity) {
    }
}

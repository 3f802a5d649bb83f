// Stand-in for AppCompat's saved-state provider for the "androidx:appcompat" key.
package androidx.appcompat.app;

import androidx.savedstate.SavedStateRegistry;

public final class AppCompatSavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public AppCompatSavedStateProvider(AppCompatActivity activity) {
    }
}

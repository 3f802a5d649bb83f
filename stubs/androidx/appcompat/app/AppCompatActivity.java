// Stand-in for AppCompat's activity base class: the saved-state registry controller and the
// context-available listeners.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.ArrayList;

import androidx.savedstate.SavedStateRegistryController;

public class AppCompatActivity extends Activity {
    public final SavedStateRegistryController savedStateRegistryController = new SavedStateRegistryController();
    public final ArrayList contextListeners = new ArrayList();

    /**
     * Records the listener (addOnContextAvailableListener).
     */
    public final void addOnContextAvailableListener(AppCompatContextAvailableListener listener) {
        this.contextListeners.add(listener);
    }
}

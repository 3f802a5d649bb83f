// Stand-in for AppCompat's activity base class: the saved-state registry controller and the
// context-available listeners.
package i;

import android.app.Activity;

import java.util.ArrayList;

import D3.SavedStateController;

public class g_2 extends Activity {
    // saved-state registry controller
    public final SavedStateController C = new SavedStateController();
    public final ArrayList contextListeners = new ArrayList();

    /**
     * Records the listener (addOnContextAvailableListener).
     */
    public final void j(f_2 listener) {
        this.contextListeners.add(listener);
    }
}

// Stand-in for androidx FragmentManager: launch records, fragment store and saved-state flag.
package app.fragment;

import java.util.ArrayDeque;

public class FragmentCoordinator {
    public final ArrayDeque pendingLaunches = new ArrayDeque();
    public final FragmentStore fragmentStore = new FragmentStore();
    public boolean stateSaved;

    public boolean isStateSaved() {
        return this.stateSaved;
    }

    /**
     * State may change again after this, so the saved-state flag is cleared.
     */
    public void reload() {
        this.stateSaved = false;
    }

    // The dispatch methods forward to the hosted fragments; no fragment in this app reacts to
    // these events.
    public void dispatchConfigurationChanged(boolean recursive) {
    }

    public void dispatchTrimMemory(boolean recursive) {
    }

    public void dispatchMultiWindowChanged(boolean recursive) {
    }

    public void dispatchPictureInPictureChanged(boolean recursive) {
    }
}

// Stand-in for androidx FragmentStateManager.
package app.fragment;

public class FragmentStateHandler {
    public AppFragment fragment;

    /**
     * Moves the fragment to its expected state; the stand-in fragments have no lifecycle steps
     * to run, so there is nothing to move.
     */
    public void updateState() {
    }
}

/*
 * Forwards host callbacks to a FragmentCoordinator, with one listener per kind. Kind 0 handles
 * configuration changes, 1 trim-memory levels, 2 multi-window changes, and any other kind
 * picture-in-picture changes. Each forwards only while the coordinator's isStateSaved() reports
 * true, and it passes false rather than the value it received.
 */
package app.fragment;

import android.content.res.Configuration;

import app.compat.MultiWindowState;
import app.compat.PipState;
import app.util.ValueListener;

public final class ConfigChangeListener
implements ValueListener {
    /**
     * Decides how accept() casts its value, so the value passed in must match the kind or the cast
     * throws.
     */
    public final int kind;
    public final FragmentCoordinator fragmentManager;

    public ConfigChangeListener(FragmentCoordinator fragmentCoordinator, int kind) {
        this.kind = kind;
        this.fragmentManager = fragmentCoordinator;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                Configuration configuration = (Configuration)value;
                FragmentCoordinator fragmentManager = this.fragmentManager;
                if (fragmentManager.isStateSaved()) {
                    fragmentManager.dispatchConfigurationChanged(false);
                }
                return;
            }
            case 1: {
                Integer level = (Integer)value;
                FragmentCoordinator fragmentManager = this.fragmentManager;
                // Only level 80 is forwarded. Every other trim level is dropped, even while state
                // is saved.
                if (fragmentManager.isStateSaved() && level.intValue() == 80) {
                    fragmentManager.dispatchTrimMemory(false);
                }
                return;
            }
            case 2: {
                MultiWindowState state = (MultiWindowState)value;
                FragmentCoordinator fragmentManager = this.fragmentManager;
                if (fragmentManager.isStateSaved()) {
                    boolean active = state.active;
                    fragmentManager.dispatchMultiWindowChanged(false);
                }
                return;
            }
            default: {
                PipState state = (PipState)value;
                FragmentCoordinator fragmentManager = this.fragmentManager;
                if (fragmentManager.isStateSaved()) {
                    boolean active = state.active;
                    fragmentManager.dispatchPictureInPictureChanged(false);
                }
                return;
            }
        }
    }
}

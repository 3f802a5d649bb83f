// Stand-in for androidx SpecialEffectsController: one per container, runs pending operations.
package app.fragment;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class EffectsController {
    private static final WeakHashMap controllers = new WeakHashMap();
    public final ArrayList pendingOperations = new ArrayList();

    public static EffectsController getOrCreateFor(ViewGroup container, FragmentCoordinator fragmentManager) {
        EffectsController controller = (EffectsController)controllers.get(container);
        if (controller == null) {
            controller = new EffectsController();
            controllers.put(container, controller);
        }
        return controller;
    }

    /**
     * Runs the pending operations once each; operations added while they run wait for the next
     * call.
     */
    public void execute() {
        ArrayList operations = new ArrayList(this.pendingOperations);
        this.pendingOperations.clear();
        for (Object operation : operations) {
            ((Runnable)operation).run();
        }
    }
}

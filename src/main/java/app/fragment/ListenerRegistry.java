/*
 * Holds a coordinator's copy-on-write listener list, an enabled flag that starts false, and a
 * scheduler.
 */
package app.fragment;

import app.task.Scheduler;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final FragmentCoordinator fragmentManager;
    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates over them.
     */
    public final CopyOnWriteArrayList listeners;
    public boolean isEnabled;
    public Scheduler scheduler;

    public ListenerRegistry(FragmentCoordinator fragmentCoordinator) {
        this.fragmentManager = fragmentCoordinator;
        this.isEnabled = false;
        this.listeners = new CopyOnWriteArrayList();
    }
}

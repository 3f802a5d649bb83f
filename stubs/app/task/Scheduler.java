// Stand-in for the androidx OnBackPressedCallback enabled-changed callback.
package app.task;

public interface Scheduler {
}

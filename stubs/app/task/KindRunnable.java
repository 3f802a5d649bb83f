// Stand-in for the measurement service's kind-indexed runnable for a timed task's deferred step.
package app.task;

public final class KindRunnable implements Runnable {
    public KindRunnable(int kind, TimedRunnable task) {
    }

    @Override
    public void run() {
        // The timed task's owner has no deferred work in this app, so kind 3 runs nothing.
    }
}

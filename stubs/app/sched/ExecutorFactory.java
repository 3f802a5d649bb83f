// Stand-in for a kind-indexed transport configuration object (a clock).
package app.sched;

public class ExecutorFactory {
    public ExecutorFactory(int kind) {
    }
}

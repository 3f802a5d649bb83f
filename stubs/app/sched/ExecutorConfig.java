// Stand-in for a kind-indexed transport configuration object (a clock).
package app.sched;

public class ExecutorConfig {
    public ExecutorConfig(int kind) {
    }
}

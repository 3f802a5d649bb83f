// Stand-in for the owner of a timed task.
package app.task;

public class ExecutorHolder {
    public Object target;
}

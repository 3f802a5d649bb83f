// Stand-in for the owner of a timed task.
package v2;

public class ExecutorHolder {
    public Object target;
}

// Stand-in for the measurement service's component holder.
package app.task;

public class ServiceContext {
    public TaskScheduler scheduler;

    public static void checkComponent(TaskScheduler component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

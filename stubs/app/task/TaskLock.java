// Stand-in for the Kotlin SynchronizedObject lock.
package app.task;

public final class TaskLock {
    public TaskLock(int kind) {
    }
}

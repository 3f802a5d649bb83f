// Stand-in for the Kotlin SynchronizedObject lock.
package app.task;

public final class TaskLock {
    public final int kind;

    public TaskLock(int kind) {
        this.kind = kind;
    }
}

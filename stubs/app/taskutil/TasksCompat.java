// Stand-in for the Play services Tasks helper.
package app.taskutil;

import app.async.PendingTask;

public final class TasksCompat {
    /**
     * Returns a task already failed with the exception.
     */
    public static PendingTask forException(Exception exception) {
        PendingTask task = new PendingTask();
        task.exception = exception;
        task.complete = true;
        return task;
    }
}

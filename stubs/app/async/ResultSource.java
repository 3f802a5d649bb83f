// Stand-in for the Play services TaskCompletionSource.
package app.async;

public class ResultSource {
    public final PendingTask task = new PendingTask();

    /**
     * Completes the task; a task completes only once.
     */
    public void setResult(Object result) {
        if (this.task.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.task.result = result;
        this.task.complete = true;
    }
}

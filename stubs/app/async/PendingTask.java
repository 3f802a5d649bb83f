// Stand-in for the Play services Task: a result or an exception once complete.
package app.async;

public class PendingTask {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public boolean isSuccessful() {
        return this.complete && !this.canceled && this.exception == null;
    }

    public Exception getException() {
        return this.exception;
    }
}

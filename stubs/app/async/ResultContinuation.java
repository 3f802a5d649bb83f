// Stand-in for the Play services Continuation interface.
package app.async;

public interface ResultContinuation {
    Object handleAppSetIdResult(PendingTask task);
}

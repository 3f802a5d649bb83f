// Stand-in for the Play services API manager's queued API call.
package app.model;

public class PendingTask {
}

// Stand-in for DefaultItemAnimator's pending change record.
package app.recycler;

public class ChangeEntry {
    public RowHolder oldHolder;
}

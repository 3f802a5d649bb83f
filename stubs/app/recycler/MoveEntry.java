// Stand-in for DefaultItemAnimator's pending move record.
package app.recycler;

public class MoveEntry {
    public RowHolder holder;
}

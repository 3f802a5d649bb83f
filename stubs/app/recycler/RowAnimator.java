// Stand-in for RecyclerView.ItemAnimator.
package app.recycler;

public abstract class RowAnimator {
}

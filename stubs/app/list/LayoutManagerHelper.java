// Stand-in for RecyclerView.LayoutManager's view of the RecyclerView it is attached to.
package app.list;

import android.view.View;
import android.view.ViewGroup;

/**
 * Children and padding come from the attached view; with none attached there are no children and
 * the padding is 0.
 */
public abstract class LayoutManagerHelper {
    public ViewGroup recyclerView;
    public int width;

    public View getChildAt(int index) {
        return this.recyclerView != null ? this.recyclerView.getChildAt(index) : null;
    }

    public int getPaddingLeft() {
        return this.recyclerView != null ? this.recyclerView.getPaddingLeft() : 0;
    }

    public int getPaddingRight() {
        return this.recyclerView != null ? this.recyclerView.getPaddingRight() : 0;
    }
}

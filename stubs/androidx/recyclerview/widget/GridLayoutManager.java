// Stand-in for androidx GridLayoutManager. Every caller asks for one column, which is how
// RecyclerView's stand-in lays rows out, so the span count is not kept.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
    }
}

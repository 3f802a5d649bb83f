// Stand-in for androidx RecyclerView.ViewHolder: the row view of one list position.
package app.recycler;

import android.view.View;

public abstract class RowHolder {
    public final View itemView;

    public RowHolder(View itemView) {
        this.itemView = itemView;
    }
}

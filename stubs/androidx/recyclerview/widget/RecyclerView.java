// Stand-in for androidx RecyclerView: a vertical LinearLayout that shows one row per adapter
// position at once; it does not recycle or scroll (layouts put it in a ScrollView).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.list.LayoutManagerHelper;
import app.recycler.RowAdapter;
import app.recycler.RowAnimator;
import app.recycler.RowHolder;

public class RecyclerView extends LinearLayout {
    /**
     * The item animator.
     */
    public RowAnimator itemAnimator;
    /**
     * Whether an animator run is posted; ActionRunnable kind 18 clears it.
     */
    public boolean postedAnimatorRunner;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Attaches the layout manager to this view; rows are always laid out in one column.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    public void setItemAnimator(RowAnimator animator) {
        itemAnimator = animator;
    }

    /**
     * Replaces the rows with a new holder for every position; each row view carries its holder
     * as its tag.
     */
    public void setAdapter(RowAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RowHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.setTag(holder);
            addView(holder.itemView);
        }
    }

    /**
     * The holder of a row view, or null for a view this class did not add.
     */
    public static RowHolder getChildViewHolder(View view) {
        return (RowHolder) view.getTag();
    }

    public abstract static class LayoutManager extends LayoutManagerHelper {
    }
}

/*
 * Row holder for the gene list that caches the row's child views and keeps a single row expanded
 * at a time. The adapter stores the selected holder and its position. expandItem collapses that
 * holder, restores its striped background, highlights and expands this row, starts an animation,
 * and then records this row as the new selection. Colors come from the adapter's activity, which
 * must be a GeneSaveListActivity or the cast throws.
 */
package app.items;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.qrscanner7.GeneSaveListActivity;
import com.ralsatec.qrscanner7.R;

import app.log.DebugLog;
import app.recycler.RowHolder;
import res.ColorHelper;
import res.ResourceCache;
import ui.AnimationUpdateListener;

public final class GeneViewHolder extends RowHolder {
    public final ItemListAdapter adapter;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView codeText;
    public final ImageView typeIcon;
    public final ImageView starIcon;
    public LinearLayout expandLayout = null;
    public LinearLayout collapseLayout = null;
    public final ImageView editIcon;
    public final ImageView shareIcon;
    public final ImageView deleteIcon;
    public final ImageView copyIcon;
    public final ImageView syncIcon;

    /**
     * Each child view is looked up once; hiding expandLayout here makes each new row start
     * collapsed until expandItem shows it.
     */
    public GeneViewHolder(ItemListAdapter itemListAdapter, View view) {
        super(view);
        this.adapter = itemListAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        this.nameText = (TextView) view.findViewById(R.id.txtDataName);
        this.codeText = (TextView) view.findViewById(R.id.txtDataCode);
        this.dateText = (TextView) view.findViewById(R.id.txtDataTime);
        this.typeIcon = (ImageView) view.findViewById(R.id.imgDataAction);
        this.collapseLayout = (LinearLayout) view.findViewById(R.id.linearLayoutCollapse);
        this.expandLayout = (LinearLayout) view.findViewById(R.id.custom_Items_lin);
        this.expandLayout.setVisibility(View.GONE);
        this.starIcon = (ImageView) view.findViewById(R.id.imgDataExpandAddToFavorite);
        this.editIcon = (ImageView) view.findViewById(R.id.imgDataExpandEdit);
        this.deleteIcon = (ImageView) view.findViewById(R.id.imgDataExpandDelete);
        this.shareIcon = (ImageView) view.findViewById(R.id.imgDataExpandShare);
        this.copyIcon = (ImageView) view.findViewById(R.id.imgDataExpandClip);
        this.syncIcon = (ImageView) view.findViewById(R.id.imgDataExpandSync);
    }

    /**
     * Returns the resting stripe color for a position. Even positions get listViewItemA and odd
     * ones get listViewItemB, so 4 gets A and 3 gets B; -1 leaves remainder -1 and also gets B.
     */
    public final Integer rowBackgroundColor(int i) {
        Context context = (GeneSaveListActivity) adapter.activity;

        if (i % 2 == 0) {
            Resources resources = context.getResources();
            ThreadLocal threadLocal = ResourceCache.tempValue;
            return Integer.valueOf(ColorHelper.getColor(resources, R.color.listViewItemA, (Resources.Theme)null));
        } else {
            Resources resources2 = context.getResources();
            ThreadLocal threadLocal2 = ResourceCache.tempValue;

            return Integer.valueOf(ColorHelper.getColor(resources2, R.color.listViewItemB, (Resources.Theme)null));

        }
    }


    /**
     * i is this row's adapter position; storing it lets the next expansion give this row back its
     * own stripe color.
     */
    public final void expandItem(final int i) {
        DebugLog.debug("selectedItem() : View.VISIBLE ");
        ItemListAdapter geneAdapter = adapter;
        GeneViewHolder geneViewHolder = (GeneViewHolder) geneAdapter.selectedHolder;
        int d = geneAdapter.selectedPosition;
        // collapse the previously selected row before expanding this one
        if (geneViewHolder != null) {
            geneViewHolder.expandLayout.setVisibility(View.GONE);
            // The stored previous position, not i, picks the color, so the old row returns to its
            // own shade. If the old holder is this one, it is hidden here and shown again below.
            geneViewHolder.itemView.setBackgroundColor(rowBackgroundColor(d));
        }
        Resources resources = ((GeneSaveListActivity) adapter.activity).getResources();
        ThreadLocal threadLocal = ResourceCache.tempValue;
        int integer = ColorHelper.getColor(resources, R.color.listViewItemSelectedBackground, (Resources.Theme)null);
        View view = this.itemView;
        // The selected color replaces the stripe until another row is expanded.
        view.setBackgroundColor(integer);
        LinearLayout linearLayoutExpand = this.expandLayout;
        linearLayoutExpand.setVisibility(View.VISIBLE);

        DebugLog.debug("selectedItem()  linearLayoutExpand.getHeight(): %s", linearLayoutExpand.getHeight());
        // Animates values from 0 to 150 over 300 ms, and each update goes to an
        // AnimationUpdateListener built with 3 and this holder.
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 150).setDuration(300L);
        ofInt.addUpdateListener(new AnimationUpdateListener(3, this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ofInt);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        // The selection is written only after the previous holder and position were read at the
        // top; writing it first would make the collapse step act on this row.
        geneAdapter.selectedPosition = i;
        geneAdapter.selectedHolder = this;
    }


}

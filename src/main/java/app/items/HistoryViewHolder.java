/*
 * Row holder for the history list that caches its child views and keeps one row expanded at a
 * time, using the adapter's selectedHolder and selectedPosition. expandItem collapses the
 * previously selected holder, restores its stripe, highlights and expands this row, animates, and
 * then records itself as the selection. It has no date text or sync icon.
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

import com.ralsatec.qrscanner7.HistoryDataActivity;
import com.ralsatec.qrscanner7.R;

import app.log.DebugLog;
import app.recycler.RowHolder;
import res.ColorHelper;
import res.ResourceCache;
import ui.AnimationUpdateListener;

public final class HistoryViewHolder extends RowHolder {
    public final ItemListAdapter adapter;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView codeText;

    public final ImageView typeIcon;
    public final ImageView starIcon;
    public final ImageView shareIcon;
    public final ImageView deleteIcon;
    public final ImageView copyIcon;
    public final ImageView editIcon;
    public LinearLayout expandLayout = null;
    public LinearLayout collapseLayout = null;

    /**
     * Every row begins with expandLayout hidden; only expandItem makes it visible.
     */
    public HistoryViewHolder(ItemListAdapter itemListAdapter,View view) {
        super(view);
        this.adapter = itemListAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.imgDataSquenceThumbnail);
        this.nameText = (TextView) view.findViewById(R.id.txtDataSquenceName);
        this.codeText = (TextView) view.findViewById(R.id.txtDataSquenceCode);
        this.collapseLayout = (LinearLayout) view.findViewById(R.id.linearLayoutCollapseHistory);
        this.expandLayout = (LinearLayout) view.findViewById(R.id.custom_Items_lin_history);
        this.expandLayout.setVisibility(View.GONE);
        this.typeIcon = (ImageView) view.findViewById(R.id.imgDataHistoryExpandAction);
        this.starIcon = (ImageView) view.findViewById(R.id.imgDataHistoryAddToFavorite);
        this.editIcon = (ImageView) view.findViewById(R.id.imgDataHistExpandEdit);
        this.deleteIcon = (ImageView) view.findViewById(R.id.imgDataHistExpandDelete);
        this.shareIcon = (ImageView) view.findViewById(R.id.imgDataHistExpandShare);
        this.copyIcon = (ImageView) view.findViewById(R.id.imgDataHistExpandClip);
    }


    /**
     * Picks the stripe by parity: even positions such as 0 or 2 use listViewItemA, and odd ones
     * such as 1, or -1 (remainder -1), use listViewItemB. The adapter's activity must be a
     * HistoryDataActivity.
     */
    public final Integer rowBackgroundColor(int i) {
        ThreadLocal threadLocal;
        Context context = (HistoryDataActivity) adapter.activity;
        int integer;
        if (i % 2 == 0) {
            Resources resources = context.getResources();
            threadLocal = ResourceCache.tempValue;
            integer = ColorHelper.getColor(resources, R.color.listViewItemA, (Resources.Theme)null);
        } else {
            Resources resources2 = context.getResources();
            threadLocal = ResourceCache.tempValue;
            integer = ColorHelper.getColor(resources2, R.color.listViewItemB, (Resources.Theme)null);
        }

        return Integer.valueOf(integer);
    }

    /**
     * i is stored as the selected position so that a later call on another row can restore this
     * row's stripe.
     */
    public final void expandItem(final int i) {
        DebugLog.debug("selectedItem() : View.VISIBLE ");
        ItemListAdapter geneAdapter = adapter;
        // The adapter's stored holder must be a HistoryViewHolder or null here; any other holder
        // type fails the cast with ClassCastException.
        HistoryViewHolder geneViewHolder = (HistoryViewHolder) geneAdapter.selectedHolder;
        int d = geneAdapter.selectedPosition;
        // collapse the previously selected row before expanding this one
        if (geneViewHolder != null) {
            geneViewHolder.expandLayout.setVisibility(View.GONE);
            // The old row's own stored position chooses its color. When the old holder is this
            // one, the layout is hidden and then shown again below.
            geneViewHolder.itemView.setBackgroundColor(rowBackgroundColor(d));

        }
        Resources resources = ((HistoryDataActivity) adapter.activity).getResources();
        ThreadLocal threadLocal = ResourceCache.tempValue;
        int integer = ColorHelper.getColor(resources, R.color.listViewItemSelectedBackground, (Resources.Theme)null);
        View view = this.itemView;
        // The highlight overrides the stripe until a later expandItem on another row restores it.
        view.setBackgroundColor(integer);
        LinearLayout linearLayoutExpand = this.expandLayout;
        linearLayoutExpand.setVisibility(View.VISIBLE);

        DebugLog.debug("selectedItem()  linearLayoutExpand.getHeight(): %s", linearLayoutExpand.getHeight());
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 150).setDuration(300L);
        // Values run from 0 to 150 over 300 ms with accelerate-decelerate easing, and each frame
        // goes to an AnimationUpdateListener made with 4 and this holder.
        ofInt.addUpdateListener(new AnimationUpdateListener(4, this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ofInt);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        // These writes come last because the top of the method must read the previous selection
        // before it is replaced.
        geneAdapter.selectedPosition = i;
        geneAdapter.selectedHolder = this;
    }

}

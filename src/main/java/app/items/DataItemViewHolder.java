/*
 * Holds the views of one DataItem row and handles its selection. Selecting a row collapses and
 * recolours the row recorded as selected in the adapter, highlights this row, shows its details
 * section and starts a height animation. The adapter's selectedHolder and selectedPosition are the
 * shared state that lets each selection undo the one before.
 */
package app.items;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.AnimationUpdateListener;
import app.log.DebugLog;
import app.recycler.RowHolder;
import res.ColorHelper;

import com.ralsatec.qrscanner7.ListDataActivity;
import com.ralsatec.qrscanner7.R;

public final class DataItemViewHolder extends RowHolder {

    public final ItemListAdapter adapter;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView time;
    public final ImageView favoriteIcon;
    public final ImageView expandIcon;
    public LinearLayout detailsLayout = null;
    public LinearLayout extraLayout = null;
    public final ImageView editIcon;
    public final ImageView deleteIcon;
    public final ImageView shareIcon;
    public final ImageView copyIcon;
    public final ImageView syncIcon;

    public DataItemViewHolder(ItemListAdapter adapter, View rowView) {
        super(rowView);
        this.adapter = adapter;
        this.icon = rowView.findViewById(R.id.thumbnail);
        this.title = rowView.findViewById(R.id.txtDataName);
        this.subtitle = rowView.findViewById(R.id.txtDataCode);
        this.time = rowView.findViewById(R.id.txtDataTime);
        this.favoriteIcon = rowView.findViewById(R.id.imgDataAction);
        this.extraLayout = rowView.findViewById(R.id.linearLayoutCollapse);
        this.detailsLayout = rowView.findViewById(R.id.custom_Items_lin);
        // Every row starts collapsed; only selectItem makes the details visible.
        this.detailsLayout.setVisibility(View.GONE);
        this.expandIcon = rowView.findViewById(R.id.imgDataExpandAddToFavorite);
        this.editIcon = rowView.findViewById(R.id.imgDataExpandEdit);
        this.deleteIcon = rowView.findViewById(R.id.imgDataExpandDelete);
        this.copyIcon = rowView.findViewById(R.id.imgDataExpandClip);
        this.shareIcon = rowView.findViewById(R.id.imgDataExpandShare);
        this.syncIcon = rowView.findViewById(R.id.imgDataExpandSync);
    }

    /**
     * Alternates row colours by parity: even positions get backBaby1 and odd ones get backBaby, so
     * position 4 is backBaby1 and position 3 is backBaby. adapter.activity must be a
     * ListDataActivity or the cast throws.
     */
    public final Integer getRowColor(int position) {
        ListDataActivity activity = (ListDataActivity) adapter.activity;
        if (position % 2 == 0) {
            return ColorHelper.getColor(activity.getResources(), R.color.backBaby1, null);
        }
        return ColorHelper.getColor(activity.getResources(), R.color.backBaby, null);
    }

    public final void selectItem(int position) {
        DebugLog.log("selectedItem() : View.VISIBLE ");
        ItemListAdapter adapter = this.adapter;

        // Undoes the earlier selection first by hiding its details and restoring its parity colour
        // from selectedPosition. When the earlier holder is this one, the steps below show it
        // again, so tapping the same row twice leaves it expanded.
        if (adapter.selectedHolder != null) {
            DataItemViewHolder prev = (DataItemViewHolder) adapter.selectedHolder;
            int prevPos = adapter.selectedPosition;
            prev.detailsLayout.setVisibility(View.GONE);
            prev.itemView.setBackgroundColor(getRowColor(prevPos));
        }

        int color = ColorHelper.getColor(((ListDataActivity) adapter.activity).getResources(), R.color.selected_row_bg, null);
        this.itemView.setBackgroundColor(color);
        this.detailsLayout.setVisibility(View.VISIBLE);

        View detailLayout = this.detailsLayout;
        DebugLog.log("selectedItem()  linearLayoutExpand.getHeight(): %s", detailLayout.getHeight());

        int heightPx = 0;
        // Animates an integer from 0 to 150 over 300 ms with accelerate-decelerate easing, giving
        // each value to an AnimationUpdateListener built with this holder.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(heightPx, 150);
        valueAnimator.setDuration(300L);
        valueAnimator.addUpdateListener(new AnimationUpdateListener(2, this));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();

        // Recorded last, so the next selectItem call collapses this row.
        adapter.selectedHolder = this;
        adapter.selectedPosition = position;
    }
}

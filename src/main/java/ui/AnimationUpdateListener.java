/*
 * Applies each animation frame's value as the height of a list row's expanding panel, with the
 * kind choosing which holder field is the panel. It then requests a new layout so that the changed
 * height is shown.
 */
package ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.items.DataItemViewHolder;
import app.items.GeneViewHolder;
import app.items.HistoryViewHolder;

/**
 * Gives a row's expanding panel the animated height: kind 2 a DataItemViewHolder, kind 3 a
 * GeneViewHolder, any other kind a HistoryViewHolder.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object holder;

    public AnimationUpdateListener(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View panel;
        switch (kind) {
            case 2:
                panel = ((DataItemViewHolder) holder).detailsLayout;
                break;
            case 3:
                panel = ((GeneViewHolder) holder).expandLayout;
                break;
            default:
                panel = ((HistoryViewHolder) holder).expandLayout;
                break;
        }
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        // The animator must produce Integer values, such as one built with ofInt. Float values
        // would make this cast throw ClassCastException.
        params.height = (Integer) animation.getAnimatedValue();
        // Changing params.height alone does not re-measure the view. requestLayout makes the new
        // height take effect on this frame.
        panel.requestLayout();
    }
}

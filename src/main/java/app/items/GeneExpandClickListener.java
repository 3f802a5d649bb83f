/*
 * Click handler that expands one gene row: both the mode 0 case and the default case call the
 * holder's expandItem with the stored position, so mode does not change the outcome.
 */
package app.items;

import android.view.View;

public final class GeneExpandClickListener implements View.OnClickListener {
    public final int mode;
    public final GeneViewHolder holder;
    public final int position;

    /**
     * The holder and position are fixed at construction, so a click expands the row this listener
     * was bound to.
     */
    public GeneExpandClickListener(GeneViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.holder.expandItem(this.position);
                break;
            default:
                this.holder.expandItem(this.position);
                break;
        }
    }
}

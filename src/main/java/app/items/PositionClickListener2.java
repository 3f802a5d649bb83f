package app.items;

import android.view.View;

public final class PositionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final GeneViewHolder holder;
    public final int position;

    public PositionClickListener2(GeneViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Both modes expand the holder's row at the position captured when the listener was built.
     */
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

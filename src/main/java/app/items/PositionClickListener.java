/*
 * Selects or expands a row when part of it is tapped, without reporting any action. Types 0 and 1,
 * given to the icon and title of data rows, call selectItem on a DataItemViewHolder, and any other
 * type calls expandItem on a HistoryViewHolder, so the target's class must match the type.
 */
package app.items;

import android.view.View;

import app.recycler.RowHolder;

public final class PositionClickListener implements View.OnClickListener {

    public final int type;
    public final RowHolder target;
    public final int position;

    public PositionClickListener(RowHolder target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DataItemViewHolder dih = (DataItemViewHolder) target;
                dih.selectItem(position);
                break;
            }
            case 1: {
                DataItemViewHolder dih = (DataItemViewHolder) target;
                dih.selectItem(position);
                break;
            }
            default: {
                HistoryViewHolder hvh = (HistoryViewHolder) target;
                hvh.expandItem(position);
                break;
            }
        }
    }
}

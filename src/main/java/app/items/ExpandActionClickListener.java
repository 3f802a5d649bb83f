/*
 * Handles taps that both report an action and select the row: it tells the adapter's ItemRecorder
 * about the item, then expands the row through the holder's selectItem. Kind 0, used by the expand
 * icon, reports code 0, and any other kind, used by the extra layout, reports 8.
 */
package app.items;

import android.view.View;

import app.listener.ItemRecorder;
import app.model.DataItem;

public final class ExpandActionClickListener implements View.OnClickListener {

    public final int kind;
    public final ItemListAdapter adapter;
    public final int position;
    public final DataItem option;
    public final DataItemViewHolder holder;

    public ExpandActionClickListener(ItemListAdapter adapter, int position, DataItem option, DataItemViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ItemRecorder actionListener = adapter.actionListener;
                int itemId = option.itemId;
                int pos = position;
                actionListener.onItemAction(pos, itemId, 0);
                // Called after the report, so the recorder hears of the action before the row's
                // details open.
                holder.selectItem(pos);
                break;
            }
            default: {
                ItemRecorder actionListener = adapter.actionListener;
                int itemId = option.itemId;
                int pos = position;
                actionListener.onItemAction(pos, itemId, 8);
                holder.selectItem(pos);
                break;
            }
        }
    }
}

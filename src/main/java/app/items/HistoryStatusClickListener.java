/*
 * Click handler for a history row's action icons. It forwards the stored row position and item id
 * to the adapter's shared action listener, with an action code chosen by mode. It does not touch
 * the expansion state.
 */
package app.items;

import android.view.View;

import app.listener.ItemRecorder;
import app.model.HistoryItem;

public final class HistoryStatusClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemListAdapter adapter;
    public final int position;
    public final HistoryItem item;

    /**
     * Position and item are captured when the listener is built, so a click reports the item it
     * was made for.
     */
    public HistoryStatusClickListener(ItemListAdapter listAdapter, int position, HistoryItem historyItem, int mode) {
        this.mode = mode;
        this.adapter = listAdapter;
        this.position = position;
        this.item = historyItem;
    }

    @Override
    public final void onClick(View view) {
        // Modes map to codes as 0 to 1, 1 to 3, 2 to 4 and 3 to 6, and any other value maps to 7.
        // For example, mode 2 reports action 4 for this item, and mode 9 reports 7.
        switch (mode) {
            case 0:
                ItemRecorder actionListener = this.adapter.actionListener;
                int position = this.position;
                int i = this.item.itemId;
                actionListener.onItemAction(position, i, 1);
                break;
            case 1:
                ItemRecorder listener2 = this.adapter.actionListener;
                int position2 = this.position;
                int i2 = this.item.itemId;
                listener2.onItemAction(position2, i2, 3);
                break;
            case 2:
                ItemRecorder listener3 = this.adapter.actionListener;
                int position3 = this.position;
                int i3 = this.item.itemId;
                listener3.onItemAction(position3, i3, 4);
                break;
            case 3:
                ItemRecorder listener4 = this.adapter.actionListener;
                int position4 = this.position;
                int i4 = this.item.itemId;
                listener4.onItemAction(position4, i4, 6);
                break;
            default:
                ItemRecorder listener5 = this.adapter.actionListener;
                int position5 = this.position;
                int i5 = this.item.itemId;
                listener5.onItemAction(position5, i5, 7);
                break;
        }
    }
}

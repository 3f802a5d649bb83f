/*
 * Click handler for a gene row's action icons. It passes the row position and the item's id to the
 * adapter's shared action listener, with an action code derived from mode. Nothing in the row's
 * expansion or appearance changes here.
 */
package app.items;

import android.view.View;

import app.listener.ItemRecorder;
import app.model.GeneItem;

public final class ItemStatusClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemListAdapter adapter;
    public final int position;
    public final GeneItem item;

    /**
     * The position and item are captured at construction, so a click always refers to the row
     * bound when the listener was created.
     */
    public ItemStatusClickListener(ItemListAdapter listAdapter,int position,GeneItem geneItem,int mode) {
        this.mode = mode;
        this.adapter = listAdapter;
        this.position = position;
        this.item = geneItem;
    }

    @Override
    public final void onClick(View view) {
        // Modes map to codes as 0 to 5, 1 to 1, 2 to 2, 3 to 3 and 4 to 4, and any other value
        // maps to 6. So modes 1 through 4 pass through unchanged, while mode 7 reports 6.
        switch (this.mode) {
            case 0:
                ItemRecorder obj = this.adapter.actionListener;
                int i = this.position;
                int i2 = this.item.itemId;
                // Mode 0 is the only path that reports code 5.
                obj.onItemAction(i, i2, 5);
                break;
            case 1:
                ItemRecorder actionListener;
                int position;
                int id;
                actionListener = this.adapter.actionListener;
                position = this.position;
                id = this.item.itemId;
                actionListener.onItemAction(position, id, 1);
                break;
            case 2:
                ItemRecorder listener2 = this.adapter.actionListener;
                int position2 = this.position;
                int id2 = this.item.itemId;
                listener2.onItemAction(position2, id2, 2);
                break;
            case 3:
                ItemRecorder listener3 = this.adapter.actionListener;
                int position3 = this.position;
                int i3 = this.item.itemId;
                listener3.onItemAction(position3, i3, 3);
                break;
            case 4:
                ItemRecorder listener4 = this.adapter.actionListener;
                int position4 = this.position;
                int i4 = this.item.itemId;
                listener4.onItemAction(position4, i4, 4);
                break;
            default:
                ItemRecorder listener5 = this.adapter.actionListener;
                int position5 = this.position;
                int i5 = this.item.itemId;
                listener5.onItemAction(position5, i5, 6);
                break;
        }
    }
}

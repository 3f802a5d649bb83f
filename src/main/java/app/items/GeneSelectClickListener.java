/*
 * Click handler for a gene row. It first reports the click, with the row position and item id, to
 * the adapter's shared action listener, and then expands that row through the holder. Mode 0
 * reports action code 0, and any other mode reports 8.
 */
package app.items;

import android.view.View;

import app.listener.ItemRecorder;
import app.model.GeneItem;

public final class GeneSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemListAdapter adapter;
    public final int position;
    public final GeneItem item;
    public final GeneViewHolder holder;

    public GeneSelectClickListener(ItemListAdapter listAdapter, int position, GeneItem geneItem, GeneViewHolder geneViewHolder, int mode) {
        this.mode = mode;
        this.adapter = listAdapter;
        this.position = position;
        this.item = geneItem;
        this.holder = geneViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ItemRecorder actionListener = this.adapter.actionListener;
                int position = this.position;
                int geneId = this.item.itemId;
                // The listener is told before expandItem runs, so the adapter's previous
                // selectedPosition and selectedHolder are still in place during the call.
                actionListener.onItemAction(position, geneId, 0);
                holder.expandItem(position);
                break;
            default:
                ItemRecorder listener2 = this.adapter.actionListener;
                int position2 = this.position;
                int geneId2 = this.item.itemId;
                listener2.onItemAction(position2, geneId2, 8);
                holder.expandItem(position2);
                break;
        }
    }


}

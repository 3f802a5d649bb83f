/*
 * Forwards a tap on a row action to the adapter's ItemRecorder, passing the row position, the
 * item's itemId and an action code chosen from kind. The adapter builds a fresh listener for each
 * icon on every bind, so position and item are those of the latest bind.
 */
package app.items;

import android.view.View;

import app.listener.ItemRecorder;
import app.model.DataItem;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final ItemListAdapter adapter;
    public final int position;
    public final DataItem option;

    public ActionClickListener(ItemListAdapter adapter, int position, DataItem option, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 1 to 4 pass their own number as the code, kind 0 passes 5, and every other kind
        // passes 6. For example, the adapter gives the favorite icon kind 0, so tapping it reports
        // 5, and gives the share icon kind 5, which falls to default and reports 6.
        switch (kind) {
            case 0: {
                // actionListener is read at click time, not at construction, so it only has to be
                // set on the adapter before the user taps.
                ItemRecorder actionListener = adapter.actionListener;
                int itemId = option.itemId;
                actionListener.onItemAction(position, itemId, 5);
                break;
            }
            case 1: {
                ItemRecorder actionListener = adapter.actionListener;
                int itemId = option.itemId;
                actionListener.onItemAction(position, itemId, 1);
                break;
            }
            case 2: {
                ItemRecorder actionListener = adapter.actionListener;
                int itemId = option.itemId;
                actionListener.onItemAction(position, itemId, 2);
                break;
            }
            case 3: {
                ItemRecorder actionListener = adapter.actionListener;
                int itemId = option.itemId;
                actionListener.onItemAction(position, itemId, 3);
                break;
            }
            case 4: {
                ItemRecorder actionListener = adapter.actionListener;
                int itemId = option.itemId;
                actionListener.onItemAction(position, itemId, 4);
                break;
            }
            default: {
                ItemRecorder actionListener = adapter.actionListener;
                int itemId = option.itemId;
                actionListener.onItemAction(position, itemId, 6);
                break;
            }
        }
    }
}

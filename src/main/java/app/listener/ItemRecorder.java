package app.listener;

/**
 * Receives the button presses of a list row: the row position, the item's id and the button code.
 */
public interface ItemRecorder {
    void onItemAction(int position, int itemId, int button);
}

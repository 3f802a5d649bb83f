package app.model;

/**
 * One row of the `historyitem` table. Booleans are stored as 1 or 0; lastModify is in epoch
 * milliseconds. An itemId of 0 lets the insert assign a new id.
 */
public final class HistoryItem {
    public int itemId;
    public String itemType;
    public String itemName;
    public String code;
    public boolean isPin;
    public boolean isSync;
    public long lastModify;

    public HistoryItem() {
    }
}

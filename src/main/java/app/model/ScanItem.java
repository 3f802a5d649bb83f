package app.model;

/**
 * The columns that a dataitem row (the saved list) and a historyitem row (the history) share: the
 * two tables have the same ones. Booleans are stored as 1 or 0; lastModify is in epoch
 * milliseconds. An itemId of 0 lets the insert assign a new id.
 */
public abstract class ScanItem {
    public int itemId;
    public String itemType;
    public String itemName;
    public String code;
    public boolean isPin;
    public boolean isSync;
    public long lastModify;
}

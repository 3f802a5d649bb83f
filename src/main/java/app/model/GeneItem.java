package app.model;

/**
 * One row of the `geneitem` table: a generated code. codeType is the barcode format's number.
 * Booleans are stored as 1 or 0; lastModify is in epoch milliseconds. An itemId of 0 lets the
 * insert assign a new id.
 */
public final class GeneItem {
    public int itemId;
    public String itemType;
    public String itemName;
    public int codeType;
    public String code;
    public boolean isPin;
    public boolean isSync;
    public long lastModify;

    public GeneItem() {
    }

    public GeneItem(int itemId, String itemType, int codeType, String code, String itemName, boolean isPin, boolean isSync, long lastModify) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.codeType = codeType;
        this.code = code;
        this.itemName = itemName;
        this.isPin = isPin;
        this.isSync = isSync;
        this.lastModify = lastModify;
    }
}

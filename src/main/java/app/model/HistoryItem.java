package app.model;

/**
 * One row of the `historyitem` table (the history).
 */
public final class HistoryItem extends ScanItem {
}

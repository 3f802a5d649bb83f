package app.model;

/**
 * One row of the `dataitem` table (the saved list).
 */
public final class DataItem extends ScanItem {
}

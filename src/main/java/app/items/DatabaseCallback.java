/*
 * Schema delegate for a Room database of three item tables. It creates and drops dataitem,
 * historyitem and geneitem, passes the open event to the database object, and drops FTS sync
 * triggers after migration. onValidateSchema builds the expected shape of each table and compares
 * it with what DbHelpers.readTableSpec reads from the live database, reporting the first mismatch.
 * The first hash string given to the superclass is the same one stored in room_master_table, so
 * the two have to change together.
 */
package app.items;

import app.db.SchemaCheck;
import app.db.SchemaDelegate;
import app.schema.ColumnSpec;
import app.schema.TableSpec;
import sqlite.SqliteDatabase;
import app.support.DbHelpers;
import app.util.Utils;

import com.ralsatec.qrscanner7.database.AppDatabase_Impl;
import androidx.room.util.DBUtil;

import java.util.HashMap;
import java.util.HashSet;

public final class DatabaseCallback extends SchemaDelegate {

    public final AppDatabase_Impl database;

    public DatabaseCallback(AppDatabase_Impl database) {
        super(2, "e44a5667cd813c6a42fe88c7ce709344", "697ff700aeef1308da297f890a20ab54");
        this.database = database;
    }

    @Override
    public final void createAllTables(SqliteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves existing tables and their data in place. Because
        // itemId is AUTOINCREMENT, SQLite does not reuse the ids of deleted rows.
        Utils.executeSql(db, "CREATE TABLE IF NOT EXISTS `dataitem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_type` TEXT, `item_name` TEXT, `code` TEXT, `ispin` INTEGER NOT NULL, `issync` INTEGER NOT NULL, `lastmodify` INTEGER NOT NULL)");
        // historyitem puts code after issync, unlike dataitem, and its insert statement binds the
        // columns in this same order.
        Utils.executeSql(db, "CREATE TABLE IF NOT EXISTS `historyitem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_type` TEXT, `item_name` TEXT, `ispin` INTEGER NOT NULL, `issync` INTEGER NOT NULL, `code` TEXT, `lastmodify` INTEGER NOT NULL)");
        // geneitem alone has code_type, a non-null integer, which gives it eight columns.
        Utils.executeSql(db, "CREATE TABLE IF NOT EXISTS `geneitem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_type` TEXT, `item_name` TEXT, `code_type` INTEGER NOT NULL, `code` TEXT, `ispin` INTEGER NOT NULL, `issync` INTEGER NOT NULL, `lastmodify` INTEGER NOT NULL)");
        Utils.executeSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps a single row, so running this twice does not duplicate
        // the stored hash.
        Utils.executeSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e44a5667cd813c6a42fe88c7ce709344')");
    }

    @Override
    public final void dropAllTables(SqliteDatabase db) {
        // Only the three item tables are dropped; room_master_table stays.
        Utils.executeSql(db, "DROP TABLE IF EXISTS `dataitem`");
        Utils.executeSql(db, "DROP TABLE IF EXISTS `historyitem`");
        Utils.executeSql(db, "DROP TABLE IF EXISTS `geneitem`");
    }

    @Override
    public final void onCreate(SqliteDatabase db) {
    }

    @Override
    public final void onOpenPrepare(SqliteDatabase db) {
        database.onDatabaseOpen(db);
    }

    @Override
    public final void onPreMigrate(SqliteDatabase db) {
    }

    @Override
    public final void onPostMigrate(SqliteDatabase db) {
        // Runs after migration and uses Room's DBUtil to drop its FTS sync triggers.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final SchemaCheck onValidateSchema(SqliteDatabase db) {
        // --- Verify table: dataitem ---
        HashMap dataitemColumns = new HashMap(7);
        // Expected dataitem columns. The last argument is true exactly for the columns declared
        // NOT NULL in createAllTables, and itemId is the only column given 1 as its first
        // argument.
        dataitemColumns.put("itemId", new ColumnSpec(1, 1, "itemId", "INTEGER", null, true));
        dataitemColumns.put("item_type", new ColumnSpec(0, 1, "item_type", "TEXT", null, false));
        dataitemColumns.put("item_name", new ColumnSpec(0, 1, "item_name", "TEXT", null, false));
        dataitemColumns.put("code", new ColumnSpec(0, 1, "code", "TEXT", null, false));
        dataitemColumns.put("ispin", new ColumnSpec(0, 1, "ispin", "INTEGER", null, true));
        dataitemColumns.put("issync", new ColumnSpec(0, 1, "issync", "INTEGER", null, true));
        dataitemColumns.put("lastmodify", new ColumnSpec(0, 1, "lastmodify", "INTEGER", null, true));
        // Both sets are empty, so the expected dataitem table has no foreign keys and no indices,
        // matching its CREATE statement.
        HashSet dataitemForeignKeys = new HashSet(0);
        HashSet dataitemIndices = new HashSet(0);
        TableSpec dataitemExpected = new TableSpec("dataitem", dataitemColumns, dataitemForeignKeys, dataitemIndices);
        TableSpec dataitemFound = DbHelpers.readTableSpec(db, "dataitem");
        // Returns at the first mismatching table with a message holding both the expected and the
        // found descriptions, and later tables are not read. For example, a wrong historyitem
        // stops the check before geneitem is read.
        if (!dataitemExpected.equals(dataitemFound)) {
            return new SchemaCheck(false, "dataitem(com.ralsatec.qrscanner7.database.entity.DataItem).\n Expected:\n" + dataitemExpected + "\n Found:\n" + dataitemFound);
        }

        // --- Verify table: historyitem ---
        HashMap historyitemColumns = new HashMap(7);
        historyitemColumns.put("itemId", new ColumnSpec(1, 1, "itemId", "INTEGER", null, true));
        historyitemColumns.put("item_type", new ColumnSpec(0, 1, "item_type", "TEXT", null, false));
        historyitemColumns.put("item_name", new ColumnSpec(0, 1, "item_name", "TEXT", null, false));
        historyitemColumns.put("ispin", new ColumnSpec(0, 1, "ispin", "INTEGER", null, true));
        historyitemColumns.put("issync", new ColumnSpec(0, 1, "issync", "INTEGER", null, true));
        historyitemColumns.put("code", new ColumnSpec(0, 1, "code", "TEXT", null, false));
        historyitemColumns.put("lastmodify", new ColumnSpec(0, 1, "lastmodify", "INTEGER", null, true));
        HashSet historyitemForeignKeys = new HashSet(0);
        HashSet historyitemIndices = new HashSet(0);
        TableSpec historyitemExpected = new TableSpec("historyitem", historyitemColumns, historyitemForeignKeys, historyitemIndices);
        TableSpec historyitemFound = DbHelpers.readTableSpec(db, "historyitem");
        if (!historyitemExpected.equals(historyitemFound)) {
            return new SchemaCheck(false, "historyitem(com.ralsatec.qrscanner7.database.entity.HistoryItem).\n Expected:\n" + historyitemExpected + "\n Found:\n" + historyitemFound);
        }

        // --- Verify table: geneitem ---
        HashMap geneitemColumns = new HashMap(8);
        geneitemColumns.put("itemId", new ColumnSpec(1, 1, "itemId", "INTEGER", null, true));
        geneitemColumns.put("item_type", new ColumnSpec(0, 1, "item_type", "TEXT", null, false));
        geneitemColumns.put("item_name", new ColumnSpec(0, 1, "item_name", "TEXT", null, false));
        geneitemColumns.put("code_type", new ColumnSpec(0, 1, "code_type", "INTEGER", null, true));
        geneitemColumns.put("code", new ColumnSpec(0, 1, "code", "TEXT", null, false));
        geneitemColumns.put("ispin", new ColumnSpec(0, 1, "ispin", "INTEGER", null, true));
        geneitemColumns.put("issync", new ColumnSpec(0, 1, "issync", "INTEGER", null, true));
        geneitemColumns.put("lastmodify", new ColumnSpec(0, 1, "lastmodify", "INTEGER", null, true));
        HashSet geneitemForeignKeys = new HashSet(0);
        HashSet geneitemIndices = new HashSet(0);
        TableSpec geneitemExpected = new TableSpec("geneitem", geneitemColumns, geneitemForeignKeys, geneitemIndices);
        TableSpec geneitemFound = DbHelpers.readTableSpec(db, "geneitem");
        if (!geneitemExpected.equals(geneitemFound)) {
            return new SchemaCheck(false, "geneitem(com.ralsatec.qrscanner7.database.entity.GeneItem).\n Expected:\n" + geneitemExpected + "\n Found:\n" + geneitemFound);
        }

        // Reached only when all three tables match.
        return new SchemaCheck(true, null);
    }
}

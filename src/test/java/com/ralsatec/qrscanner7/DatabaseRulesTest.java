/*
 * Checks two rules of AppDatabase through Room's DBUtil.performBlocking: a batch insert reaching
 * an itemId already in the table throws SQLiteConstraintException and leaves the table as it was,
 * and opening a file whose room_master_table lacks its identity row validates each table's
 * columns. Each test starts from the fresh database AppTestBase prepares, so the first row stored
 * gets itemId 1.
 */
package com.ralsatec.qrscanner7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.items.DaoWriteFunction;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import app.data.QueryFunction;
import app.items.ActionCallback;
import app.items.DataItemDao;
import app.items.ItemDao;
import app.model.DataItem;
import app.model.HistoryItem;
import androidx.room.util.DBUtil;
import com.ralsatec.qrscanner7.database.AppDatabase;
import functions.DbFunction;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Database rules the jobs rest on: the abort on a taken itemId, and the schema check on open. */
public class DatabaseRulesTest extends AppTestBase {

    /**
     * One "itemId:code" string joined by commas, e.g. "1:a" for a single row, so one assert checks
     * ids and codes together.
     */
    private String rows(String table) {
        return DatabaseUtils.stringForQuery(AppDatabase.getInstance(app).getDatabase(true),
                "SELECT group_concat(itemId || ':' || code, ',') FROM " + table, null);
    }

    /**
     * Reads the DAO's private database field and runs fn as a write inside a transaction, so a
     * throw rolls back every row fn wrote.
     */
    private static void write(Object dao, DbFunction fn) {
        // The write transaction every insert caller runs (SaveEditActivity, ActionRunnable case 14).
        DBUtil.performBlocking(ReflectionHelpers.getField(dao, "database"), false, true, fn);
    }

    /**
     * Passes only on SQLiteConstraintException; a write that succeeds fails the test, and any
     * other exception propagates.
     */
    private static void assertAborts(Object dao, DbFunction fn) {
        try {
            write(dao, fn);
            fail("a taken itemId must abort the insert");
        } catch (SQLiteConstraintException expected) {
        }
    }

    /** A batch holding a taken itemId throws, and its new rows before it are rolled back too. */
    @Test
    public void insertOfATakenIdAbortsAndRollsBack() {
        // A DataItem left at its default itemId is stored as id 1 in the empty table.
        DataItemDao saved = AppDatabase.getInstance(app).dataItemDao();
        DataItem a = new DataItem();
        a.code = "a";
        write(saved, new ActionCallback(saved, new DataItem[] {a}, 0));
        assertEquals("1:a", rows("dataitem"));
        DataItem fresh = new DataItem(), taken = new DataItem();
        fresh.code = "b";
        taken.itemId = 1;
        taken.code = "c";
        // fresh comes first and would insert on its own; the unchanged rows afterwards show it was
        // rolled back with the failing row.
        assertAborts(saved, new ActionCallback(saved, new DataItem[] {fresh, taken}, 0));
        assertEquals("1:a", rows("dataitem"));

        // The same rule on historyitem through its own DAO and write function.
        ItemDao history = AppDatabase.getInstance(app).itemDao();
        HistoryItem h = new HistoryItem(), hFresh = new HistoryItem(), hTaken = new HistoryItem();
        h.code = "h";
        write(history, new DaoWriteFunction(history, 4, new HistoryItem[] {h}));
        hFresh.code = "i";
        hTaken.itemId = 1;
        hTaken.code = "j";
        assertAborts(history, new DaoWriteFunction(history, 4, new HistoryItem[] {hFresh, hTaken}));
        assertEquals("1:h", rows("historyitem"));
    }

    /** A file without its identity row is checked: the right shape opens, a wrong one throws. */
    @Test
    public void openingValidatesTheTablesShape() {
        // Removing the identity row means the next open cannot match by hash and must check the
        // tables' shapes instead.
        SQLiteDatabase raw = AppDatabase.getInstance(app).getDatabase(false);
        raw.execSQL("DELETE FROM room_master_table");
        raw.close();
        // Clearing the singleton makes getInstance open the file anew, so the open-time check
        // runs.
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        AppDatabase db = AppDatabase.getInstance(app);
        // Any query forces the open; with matching shapes the identity row is written back, read
        // here from id 42.
        DBUtil.performBlocking(db, true, false, new QueryFunction(6));
        assertEquals("e44a5667cd813c6a42fe88c7ce709344", DatabaseUtils.stringForQuery(db.getDatabase(true),
                "SELECT identity_hash FROM room_master_table WHERE id = 42", null));

        // Now a wrong shape: the identity row goes again and geneitem is rebuilt missing a column.
        raw = db.getDatabase(false);
        raw.execSQL("DELETE FROM room_master_table");
        raw.execSQL("DROP TABLE geneitem");
        // geneitem without its code_type column.
        raw.execSQL("CREATE TABLE geneitem (itemId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, item_type TEXT,"
                + " item_name TEXT, code TEXT, ispin INTEGER NOT NULL, issync INTEGER NOT NULL, lastmodify INTEGER NOT NULL)");
        raw.close();
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        try {
            DBUtil.performBlocking(AppDatabase.getInstance(app), true, false, new QueryFunction(6));
            fail("a wrong table shape must not open");
        } catch (IllegalStateException e) {
            // The message names the table whose shape differs.
            assertTrue(e.getMessage(), e.getMessage().contains("geneitem("));
        }
    }
}

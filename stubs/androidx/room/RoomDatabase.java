// Stand-in for the Room runtime's database base class (RoomDatabase), run on android.database.sqlite.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.db.SchemaCheck;
import app.db.SchemaDelegate;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;

/**
 * Opens the named database through SQLiteOpenHelper at the delegate's version and, on each open,
 * checks the stored identity hash or validates the schema and writes one.
 */
public abstract class RoomDatabase {
    private final Context context;
    private final String name;
    private SchemaDelegate delegate;
    private SQLiteOpenHelper helper;

    public RoomDatabase(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    protected abstract SchemaDelegate createOpenDelegate();

    public synchronized SQLiteDatabase getDatabase(boolean readOnly) {
        if (helper == null) {
            delegate = createOpenDelegate();
            helper = new SQLiteOpenHelper(context, name, null, delegate.version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    SqliteDatabase connection = new SqliteDatabase(db);
                    delegate.createAllTables(connection);
                    delegate.onCreate(connection);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    SqliteDatabase connection = new SqliteDatabase(db);
                    delegate.dropAllTables(connection);
                    delegate.createAllTables(connection);
                    delegate.onCreate(connection);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    checkIdentity(new SqliteDatabase(db));
                }
            };
        }
        return readOnly ? helper.getReadableDatabase() : helper.getWritableDatabase();
    }

    /**
     * A stored identity hash must be one of the delegate's two. Without one, the tables are
     * validated and the hash is written.
     */
    private void checkIdentity(SqliteDatabase connection) {
        String hash = null;
        SqliteStatement count = connection.prepare("SELECT count(*) FROM sqlite_master WHERE type = ? AND name = ?");
        boolean hasTable;
        try {
            count.bindText("table", 1);
            count.bindText("room_master_table", 2);
            hasTable = count.step() && count.getLong(0) != 0;
        } finally {
            count.close();
        }
        if (hasTable) {
            SqliteStatement read = connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = ?");
            try {
                read.bindLong(42, 1);
                if (read.step() && !read.isNull(0)) {
                    hash = read.getText(0);
                }
            } finally {
                read.close();
            }
        }
        if (hash != null) {
            if (!hash.equals(delegate.identityHash) && !hash.equals(delegate.legacyIdentityHash)) {
                throw new IllegalStateException("Database identity hash " + hash + " matches neither " + delegate.identityHash + " nor " + delegate.legacyIdentityHash + "; the schema changed without a new version.");
            }
        } else {
            SchemaCheck check = delegate.onValidateSchema(connection);
            if (!check.isValid) {
                throw new IllegalStateException("Schema validation failed: " + check.message);
            }
            delegate.onPostMigrate(connection);
            run(connection.prepare("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"));
            SqliteStatement write = connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)");
            write.bindLong(42, 1);
            write.bindText(delegate.identityHash, 2);
            run(write);
        }
        delegate.onOpenPrepare(connection);
    }

    private static void run(SqliteStatement statement) {
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    public void onDatabaseOpen(SqliteDatabase db) {
    }
}

// Stand-in for the Room runtime's open delegate (RoomOpenDelegate).
package app.db;

import sqlite.SqliteDatabase;

public abstract class SchemaDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public SchemaDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createAllTables(SqliteDatabase db);

    public abstract void dropAllTables(SqliteDatabase db);

    public abstract void onCreate(SqliteDatabase db);

    public abstract void onOpenPrepare(SqliteDatabase db);

    public abstract void onPreMigrate(SqliteDatabase db);

    public abstract void onPostMigrate(SqliteDatabase db);

    public abstract SchemaCheck onValidateSchema(SqliteDatabase db);
}

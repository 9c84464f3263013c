// Stand-in for the database library's open-helper callback: a new database file gets the tables of
// the delegate's schema.
package database;

import android.database.sqlite.SQLiteDatabase;

public final class OpenHelperCallback {
    public final DatabaseConfig configuration;
    public final Delegate delegate;
    public final String identityHash;
    public final String legacyHash;

    public OpenHelperCallback(DatabaseConfig configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public final void onCreate(SQLiteDatabase db) {
        delegate.createAllTables(db);
    }

    /** The schema of one version. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SQLiteDatabase db);
    }
}

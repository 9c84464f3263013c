// Stand-in for the database library's base class, on Android's own SQLite. init opens nothing: the
// helper opens the file on first use, or open() opens it.
package database;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.OpenHelper;

public abstract class BaseDatabase {
    public OpenHelper openHelper;
    public ChangeTracker tracker;

    public final void init(DatabaseConfig configuration) {
        openHelper = createOpenHelper(configuration);
        tracker = createTracker();
    }

    public final SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    public final void open() {
        getWritableDatabase();
    }

    public final void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public final void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public final void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    public abstract ChangeTracker createTracker();

    public abstract OpenHelper createOpenHelper(DatabaseConfig configuration);

    public abstract List getMigrations();

    public abstract Set getMigrationSpecs();

    public abstract Map getTypeConverters();
}

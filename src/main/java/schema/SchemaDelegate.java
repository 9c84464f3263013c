/*
 * Supplies the SQL that creates data_items for the schema version handed to
 * OpenHelperCallback.Delegate. The column names must match Item's public fields one for one, since
 * ItemStoreImpl reads and writes rows by field name.
 */
package schema;

import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabase;
import database.OpenHelperCallback;

/**
 * Creates the tables of the given schema version. Version 1 has the single table data_items.
 */
public final class SchemaDelegate extends OpenHelperCallback.Delegate {
    public final BaseDatabase database;
    public final int mode;

    public SchemaDelegate(BaseDatabase database, int version, int mode) {
        super(version);
        this.database = database;
        this.mode = mode;
    }

    @Override
    public final void createAllTables(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call harmless, and AUTOINCREMENT keeps ids of deleted
        // rows from being reused. Only name and goalAmount may be NULL; every int column is NOT
        // NULL, which ItemStoreImpl meets by always writing each int field.
        db.execSQL("CREATE TABLE IF NOT EXISTS data_items (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " name TEXT, goalAmount TEXT, hideValues INTEGER NOT NULL, localeIndex INTEGER NOT NULL,"
                + " count0 INTEGER NOT NULL, count1 INTEGER NOT NULL, count2 INTEGER NOT NULL, count3 INTEGER NOT NULL,"
                + " count4 INTEGER NOT NULL, count5 INTEGER NOT NULL, count6 INTEGER NOT NULL, count7 INTEGER NOT NULL,"
                + " count8 INTEGER NOT NULL, count9 INTEGER NOT NULL, count10 INTEGER NOT NULL, count11 INTEGER NOT NULL,"
                + " count12 INTEGER NOT NULL, count13 INTEGER NOT NULL, count14 INTEGER NOT NULL, count15 INTEGER NOT NULL,"
                + " date INTEGER NOT NULL, goalId INTEGER NOT NULL, amountCents INTEGER NOT NULL,"
                + " totalCents INTEGER NOT NULL, entryType INTEGER NOT NULL)");
    }
}

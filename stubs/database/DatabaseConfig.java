// Stand-in for the database library's configuration: where the database lives and how its helper is
// made.
package database;

import android.content.Context;

import sqlite.OpenHelper;

public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final OpenHelper.Factory helperFactory = OpenHelper::new;

    public DatabaseConfig(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}

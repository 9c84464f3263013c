/*
 * Abstract database whose only accessor returns the ItemStore that AppDatabase_Impl builds.
 */
package eizu.GeldZahl;

import database.BaseDatabase;

import app.ui.ItemStore;

public abstract class AppDatabase extends BaseDatabase {
    public abstract ItemStore dataItemDao();
}

/*
 * Concrete AppDatabase that creates one ItemStoreImpl on first use and gives the base class a
 * change tracker named for "data_items". It builds its open helper from the configuration's helper
 * factory, with a callback that carries the schema delegate and two fixed strings. It supplies no
 * migrations and no migration specs, and its converter map lists ItemStore with an empty list.
 */
package eizu.GeldZahl;

import android.content.Context;

import database.ChangeTracker;
import database.DatabaseConfig;
import database.OpenHelperCallback;

import migration.SchemaMigration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.OpenHelper;

import app.ui.ItemStore;

import schema.SchemaDelegate;

import dao.ItemStoreImpl;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ItemStoreImpl _dataItemDao;

    @Override
    public final ItemStore dataItemDao() {
        ItemStoreImpl dao;
        // Double-checked lazy creation: the volatile field is read without the lock, and it is
        // checked again under the lock, so concurrent callers share a single ItemStoreImpl per
        // database.
        if (this._dataItemDao != null) {
            return this._dataItemDao;
        }
        synchronized (this) {
            if (this._dataItemDao == null) {
                this._dataItemDao = new ItemStoreImpl(this, 11);
            }
            dao = this._dataItemDao;
        }
        return dao;
    }

    @Override
    public final ChangeTracker createTracker() {
        // Both maps are empty, so "data_items" is the only name the tracker receives.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new ChangeTracker(this, hashMap, hashMap2, "data_items");
    }

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig configuration) {
        OpenHelperCallback callback = new OpenHelperCallback(configuration, new SchemaDelegate(this, 1, 1), "2715ac871fd2d5b1cce4b2d2db99049b", "acb93ac8af3ef41d8c9f71cb01154055");
        Context context = configuration.context;
        // A context is required. Without one the helper is never created and
        // IllegalArgumentException is thrown instead.
        if (context != null) {
            sqlite.HelperConfig helperConfig = new sqlite.HelperConfig();
            helperConfig.context = context;
            helperConfig.name = configuration.name;
            helperConfig.callback = callback;
            helperConfig.noBackupDirectory = false;
            return configuration.helperFactory.create(helperConfig);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List getMigrations() {
        // An empty list means no migration paths are defined.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set getMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getTypeConverters() {
        HashMap hashMap = new HashMap();
        // ItemStore maps to an empty list, which declares that it needs no type converters.
        hashMap.put(ItemStore.class, Collections.emptyList());
        return hashMap;
    }
}

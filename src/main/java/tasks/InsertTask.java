/*
 * Runs store.insert on an AsyncTask worker thread with the items passed to execute; it reports
 * nothing back, and with ItemStoreImpl the new ids land in those same items.
 */
package tasks;

import android.os.AsyncTask;

import app.ui.Item;
import app.ui.ItemStore;

/**
 * Inserts the given items off the main thread.
 */
public final class InsertTask extends AsyncTask<Item, Void, Void> {
    public final ItemStore store;

    public InsertTask(ItemStore store) {
        this.store = store;
    }

    @Override
    public final Void doInBackground(Item... items) {
        store.insert(items);
        return null;
    }
}

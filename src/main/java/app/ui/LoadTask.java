/*
 * Runs store.getAll on an AsyncTask worker thread and passes the result to callback in
 * onPostExecute, so the callback may touch views, as ReloadCallback and MultiCallback do.
 */
package app.ui;

import android.os.AsyncTask;

import java.util.List;
import java.util.function.Consumer;

/**
 * Loads all items off the main thread and hands the list to the callback on the main thread.
 */
public final class LoadTask extends AsyncTask<Void, Void, List<Item>> {
    public final ItemStore store;
    public final Consumer<List<Item>> callback;

    public LoadTask(ItemStore store, Consumer<List<Item>> callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public final List<Item> doInBackground(Void... params) {
        return store.getAll();
    }

    @Override
    public final void onPostExecute(List<Item> items) {
        callback.accept(items);
    }
}

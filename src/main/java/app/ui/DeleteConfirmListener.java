/*
 * Confirms a deletion. It takes the id of the adapter item at the stored position, hands it to a
 * mode 0 DatabaseTask that deletes it off the main thread, and then asks the activity to reload
 * its items.
 */
package app.ui;

import android.content.DialogInterface;

import eizu.GeldZahl.MainActivity;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int position;

    public DeleteConfirmListener(MainActivity a, int pos) {
        activity = a;
        position = pos;
    }

    @Override
    public final void onClick(DialogInterface imIf, int val) {
        int itemId = MainActivity.itemAdapter.getItem(position).id;
        new DatabaseTask(MainActivity.database.dataItemDao(), itemId, 0).execute(new Item[0]);
        activity.reloadItems();
    }
}

package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import eizu.GeldZahl.MainActivity;

/**
 * A long press only asks for confirmation. The item is deleted only if OK is pressed.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MainActivity activity;

    public ItemLongClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public final boolean onItemLongClick(AdapterView a, View v, int pos, long id) {
        activity.isDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Set the title and message for the dialog
        builder.setTitle("Confirm Deletion");
        builder.setMessage("Are you sure you want to delete this item?");

        // Set the positive button (OK) with its click listener
        builder.setPositiveButton("OK", new DeleteConfirmListener(activity, pos));
        builder.setNegativeButton("Cancel", new NoOpClickListener());

        // Create and show the dialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Returning false leaves the long press unconsumed, so the list can still treat the
        // release as an item click.
        return false;
    }
}

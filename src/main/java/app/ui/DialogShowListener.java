/*
 * Installs the real OK handler of a goal dialog once the dialog is on screen. The handler is a
 * DialogButtonListener that receives this object, so it can reach the activity, the dialog and
 * both text fields.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import eizu.GeldZahl.MainActivity;

import listeners.DialogButtonListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final EditText nameField, amountField;
    public final int mode;

    public DialogShowListener(MainActivity ma, AlertDialog dialog, EditText namefield, EditText wievielefield, int mode) {
        this.mode = mode;
        this.activity = ma;
        this.dialog = dialog;
        this.nameField = namefield;
        this.amountField = wievielefield;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Mode 0 uses DialogButtonListener 6, and any other mode uses 7.
        switch(mode) {
            case 0 :
                // Setting a listener on the button itself replaces the dialog's own click
                // handling, so the no-op listener given to the builder never runs and OK no longer
                // dismisses the dialog by itself.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogButtonListener(6, this));
                break;
            default :
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogButtonListener(7, this));
        }

    }
}

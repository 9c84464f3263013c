/*
 * Checks the name and amount fields of a goal dialog, then either changes the open goal or saves a
 * new one through MainActivity, and dismisses the dialog itself once every check passed.
 */
package listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ui.DialogShowListener;

import eizu.GeldZahl.MainActivity;

/**
 * OK of the goal dialogs. Mode 6 updates the open goal's name and amount, mode 7 saves a new goal
 * in the currency picked in the spinner. An empty field, or an amount that is no number for a new
 * goal, keeps the dialog open with an error on that field.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final DialogShowListener source;

    public DialogButtonListener(int mode, DialogShowListener source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        MainActivity ma = source.activity;
        String name = source.nameField.getText().toString();
        String amount = source.amountField.getText().toString();
        // Name is checked first, so with both fields empty only the name shows the error.
        if (TextUtils.isEmpty(name)) {
            source.nameField.setError("Required");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            source.amountField.setError("Required");
            return;
        }
        if (mode == 6) {
            // Mode 6 keeps the amount as typed, without parsing it, and lets refreshGoal apply
            // both values.
            MainActivity.goalName = name;
            MainActivity.goalAmountText = amount;
            ma.refreshGoal();
        } else {
            try {
                // Parsing comes before any assignment, so a failed parse such as "12.5." changes
                // nothing on the activity.
                ma.goalAmount = Float.parseFloat(amount);
            } catch (NumberFormatException e) {
                source.amountField.setError("Not a number");
                return;
            }
            ma.itemName = name;
            // 0 marks a goal; a list made through the list dialog is stored with 1.
            ma.hideValues = 0;
            ma.saveNewGoal();
        }
        // As a plain view click listener on the button, it leaves the dialog open unless this line
        // is reached.
        source.dialog.dismiss();
    }
}

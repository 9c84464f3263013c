/*
 * Handles the OK button of the goal dialogs and of the share dialog, branching on the mode fixed
 * by whichever constructor built it. Modes 0 and 1 read the text typed into the EditText and write
 * it into MainActivity state before calling refreshGoal or saveNewGoal. Mode 2 wraps the message
 * in a plain-text send intent shown through a chooser.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import eizu.GeldZahl.MainActivity;

import adclient.ActivityStarter;
import adclient.ContextHolder;

/**
 * The type of payload and context depends on the mode. Mode 0 renames and mode 1 creates a goal,
 * both with a MainActivity and an EditText. Mode 2 shares text, with a ContextHolder and a String. A
 * mismatched pair throws ClassCastException.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object payload;
    public final Object context;

    public DialogConfirmListener(MainActivity a, EditText namefield, int modus) {
        this.mode = modus;
        this.context = a;
        this.payload = namefield;
    }

    public DialogConfirmListener(ContextHolder a, String msg) {
        this.mode = 2;
        this.payload = a;
        this.context = msg;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String y = "";
        switch(mode) {
            case 1 :
                // The typed name, a goal amount of 0 and hideValues 1 are all set on the activity
                // before saveNewGoal is called.
                y = ((EditText)payload).getText().toString();
                ((MainActivity) context).itemName = y;
                ((MainActivity) context).goalAmount = 0f;
                ((MainActivity) context).hideValues = 1;
                ((MainActivity) context).saveNewGoal();
                break;
            case 0 :
                // These are the same static fields that the default mode of DatabaseTask copies
                // into the stored item, so a rename always resets the amount text to 0.
                MainActivity.goalName = ((EditText)payload).getText().toString();
                MainActivity.goalAmountText = "0";
                ((MainActivity) context).refreshGoal();

                // After the refresh, the current locale index is taken from the item at
                // selectedGoalIndex.
                MainActivity.localeIndex = MainActivity.itemAdapter.getItem(MainActivity.selectedGoalIndex).localeIndex;
                break;
            default :
                ContextHolder a = (ContextHolder) payload;
                String str = (String)context;
                        // The chooser lets the user pick the receiving app, and the text travels
                        // as EXTRA_TEXT.
                        Intent shIntent = Intent.createChooser(new Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, str)
                        , "Share via");
                ActivityStarter.startActivity(a.context, shIntent);
        }
    }
}

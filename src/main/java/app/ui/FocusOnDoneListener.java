/*
 * Moves keyboard focus between the two fields of a dialog. Each field gets a listener that points
 * at the other field, so pressing Done jumps between the name and the amount.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * On Done, focus moves to nextField and the action is consumed. Other actions keep
 * their default handling.
 */
public final class FocusOnDoneListener implements TextView.OnEditorActionListener {
    public final EditText nextField;
    public final int mode;

    public FocusOnDoneListener(EditText nf, int action) {
        mode = action;
        nextField = nf;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        EditText nt = nextField;
        // Modes 0 to 3 and any other value take the same path, so the stored mode does not change
        // the behaviour.
        switch(mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Focus goes to the paired field, and returning true stops the keyboard's own
                    // Done handling from running.
                    nt.requestFocus();
                    return true;
                } else {
                    return false;
                }
            default :
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    nt.requestFocus();
                    return true;
                } else {return false;}
        }
    }
}

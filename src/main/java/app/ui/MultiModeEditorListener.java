/*
 * Reacts to editor actions from several text fields, choosing the reaction by mode. Mode 0 casts
 * the target to MainActivity, modes above 2 cast it to SearchView, and modes 1 and 2 never touch
 * it, so a mismatched target throws ClassCastException only in the branches that cast.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import eizu.GeldZahl.MainActivity;

/**
 * The mode picks the reaction.
 */
public final class MultiModeEditorListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public MultiModeEditorListener(KeyEvent.Callback target, int act) {
        this.target = target;
        this.mode = act;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch(mode) {
            case 0 :
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    MainActivity activity = (MainActivity) target;
                    // The keyboard is hidden for whichever view currently holds focus.
                    activity.hideKeyboard(activity.getCurrentFocus());
                    return true;
                }
                return false;
            case 1 :
            case 2 :
                // Done is reported as handled, but nothing else happens.
                return actionId == EditorInfo.IME_ACTION_DONE;
            default :
                SearchView sv = ((SearchView)target);
                // Every action is consumed here, not only Done.
                sv.s();
                return true;
        }
    }
}

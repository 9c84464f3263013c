/*
 * Watches a count field and, on each finished edit, reads the whole input grid back and recomputes
 * the totals; the other two hooks do nothing.
 */
package handlers;

import android.text.Editable;
import android.text.TextWatcher;

import eizu.GeldZahl.MainActivity;

/**
 * Typed counts update the totals only while isLocked is set by a key press, so the grid's own
 * updates don't feed back.
 */
public final class TextChangeHandler implements TextWatcher {
    public final int mode;
    public final MainActivity activity;

    public TextChangeHandler(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (activity.isLocked) {
            // Reading the grid first lets updateResults see the edited count, e.g. 3 typed into a
            // $5 field gives $15.
            activity.readInputGrid();
            activity.updateResults();
        }
    }
}

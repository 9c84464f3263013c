/*
 * Runs on every touch event, not only on down, and asks the activity to hide the keyboard for the
 * focused view, which getCurrentFocus returns as null when nothing has focus.
 */
package handlers;

import android.view.MotionEvent;
import android.view.View;

import eizu.GeldZahl.MainActivity;

/**
 * A touch on the overlay hides the keyboard and leaves the touch to normal handling.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final MainActivity activity;

    public TouchHandler(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.hideKeyboard(activity.getCurrentFocus());
        return false;
    }
}

/*
 * Sets the activity's isLocked flag on every key press down. It returns false so the key still
 * gets its normal handling, and RepeatTouchListener clears the same flag on a touch down.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import eizu.GeldZahl.MainActivity;

public final class KeyDownListener implements View.OnKeyListener {
    public final MainActivity activity;

    public KeyDownListener(MainActivity a) {
        activity = a;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.isLocked = true;
        }
        return false;
    }
}

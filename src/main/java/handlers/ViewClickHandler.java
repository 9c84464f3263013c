/*
 * Hides target, the view passed in, rather than the clicked view v, and uses GONE so the hidden
 * snack also gives up its layout space.
 */
package handlers;

import android.view.View;

import eizu.GeldZahl.MainActivity;

/**
 * A tap on the snack's text hides the snack.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final MainActivity activity;
    public final View target;
    public final int mode;

    public ViewClickHandler(MainActivity activity, View target, int mode) {
        this.activity = activity;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        target.setVisibility(View.GONE);
    }
}

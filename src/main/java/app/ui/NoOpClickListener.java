package app.ui;

import android.content.DialogInterface;

/**
 * Used for Cancel buttons, which close the dialog anyway. It is also the OK placeholder before
 * DialogShowListener replaces it.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Leave this empty to do nothing
    }
}

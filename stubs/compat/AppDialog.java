// Stand-in for the support library's compat dialog: a plain Dialog.
package compat;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}

// Stand-in for the ads SDK's activity starter: starts the activity for an intent.
package n2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class k0_2 {
    public static void m(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

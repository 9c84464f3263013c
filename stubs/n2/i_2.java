// Stand-in for the ads SDK's context holder.
package n2;

import android.content.Context;

public final class i_2 {
    public final Context a;

    public i_2(Context a) {
        this.a = a;
    }
}

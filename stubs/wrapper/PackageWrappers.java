// Stand-in for the services library's package wrapper: holds a context.
package wrapper;

import android.content.Context;

public final class PackageWrappers {
    public final Context context;

    public PackageWrappers(Context context) {
        this.context = context;
    }

    public static PackageWrappers get(Context context) {
        return new PackageWrappers(context);
    }
}

// Stand-in for the ads SDK's flag setup: loads the default flag values into ClientFlags.
package adclient;

import android.content.Context;

public final class FlagDefaults {
    public static final String INIT_ON_BACKGROUND_THREAD = "init_on_background_thread";

    public static void load(Context context) {
        ClientFlags.instance.reader.values.put(INIT_ON_BACKGROUND_THREAD, false);
    }
}

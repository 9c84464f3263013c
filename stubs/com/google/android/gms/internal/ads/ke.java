// Stand-in for the ads SDK's flag setup: loads the default flag values into ClientFlags.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.ClientFlags;

public final class ke {
    public static final String N8 = "init_on_background_thread";

    public static void a(Context context) {
        ClientFlags.instance.reader.values.put(N8, false);
    }
}

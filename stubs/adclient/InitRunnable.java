// Stand-in for the ads SDK's background initialisation task: runs initializeNow.
package adclient;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final AdsManager manager;
    public final Context context;
    public final int mode;

    public InitRunnable(AdsManager manager, Context context, int mode) {
        this.manager = manager;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void run() {
        manager.initializeNow(context);
    }
}

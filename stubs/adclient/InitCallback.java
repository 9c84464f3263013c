// Stand-in for the ads SDK's initialisation callback: marks the manager initialised and tells each queued listener.
package adclient;

import java.util.ArrayList;

public final class InitCallback {
    public final AdsManager manager;

    public InitCallback(AdsManager manager) {
        this.manager = manager;
    }

    public final void onInitialized() {
        ArrayList<AdsManager.InitListener> queued;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            queued = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        Object status = manager.currentStatus();
        for (AdsManager.InitListener listener : queued) {
            listener.onInitialized(status);
        }
    }
}

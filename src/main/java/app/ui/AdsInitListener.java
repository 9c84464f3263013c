/*
 * onInitialized has an empty body, so every call, with any status including null, leaves all state
 * unchanged.
 */
package app.ui;

import adclient.AdsManager;

/**
 * The app's ads init listener. MainActivity queues it while the ads SDK starts; it needs nothing
 * from the status, so it does nothing when told.
 */
public final class AdsInitListener implements AdsManager.InitListener {
    @Override
    public final void onInitialized(Object status) {
        // Nothing to do once the ads SDK is ready.
    }
}

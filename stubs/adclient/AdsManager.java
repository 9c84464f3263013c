// Stand-in for the ads SDK's initialisation manager: queues listeners until initialisation completes.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import adsupport.RequestSettings;

import java.util.ArrayList;

public final class AdsManager {
    public static final AdsManager instance = new AdsManager();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitListener> listeners = new ArrayList<>();
    public Service service;
    public RequestSettings requestSettings = new RequestSettings();

    public static AdsManager getInstance() {
        return instance;
    }

    public final Boolean currentStatus() {
        return initialized;
    }

    public final void ensureService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    /**
     * Completes initialisation at once on the calling thread through the registered init callback,
     * so registerInitCallback must run first, while the real SDK initialises through its remote
     * service.
     */
    public final void initializeNow(Context context) {
        service.initCallback.onInitialized();
    }

    /** Told the status once initialisation completes. */
    public interface InitListener {
        void onInitialized(Object status);
    }

    /** Stand-in for the SDK's settings service: keeps what is registered on it. */
    public static final class Service {
        public InitCallback initCallback;
        public AdapterSource adapterSource;
        public RequestConfigurationParcel configuration;

        public final void registerInitCallback(InitCallback callback) throws RemoteException {
            this.initCallback = callback;
        }

        public final void registerAdapterSource(AdapterSource source) throws RemoteException {
            this.adapterSource = source;
        }

        public final void applyRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
            this.configuration = parcel;
        }
    }
}

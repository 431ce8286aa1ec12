/*
 * Stand-in for the ads SDK's client manager (the SDK cannot be had here; there is no ad server).
 */
package adclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adconfig.AdRequestSettings;

import com.google.android.gms.internal.ads.zl;

/**
 * The one ads client of the process. Its callers queue listeners under lock and start the
 * initialisation once; when it ends, the queued listeners are told and dropped.
 */
public class MobileAdsManager {
    private static MobileAdsManager instance;
    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitCompleteListener> listeners = new ArrayList<>();
    public final Service service = new Service();
    public final AdRequestSettings requestConfiguration = new AdRequestSettings();
    public Context context;

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Tells the queued listeners that initialisation has ended; call it holding lock. */
    public void notifyListeners() {
        for (InitCompleteListener listener : listeners) {
            listener.onInitComplete();
        }
        listeners.clear();
    }

    /** With no ad server to reach, initialisation ends at once, on this thread. */
    public void initializeOnCallingThread(Context context) {
        service.initialize();
    }

    /**
     * The ads service the client talks to. It keeps the initialisation listener; there is nothing
     * to send the settings to.
     */
    public static class Service {
        private InitializationListener initListener;

        public void registerInitListener(InitializationListener listener) throws RemoteException {
            initListener = listener;
        }

        public void setAdsSettings(zl settings) throws RemoteException {
        }

        public void setRequestConfiguration(RequestConfigurationWrapper configuration) throws RemoteException {
        }

        void initialize() {
            if (initListener != null) {
                initListener.onInitialized();
            }
        }
    }
}

/*
 * Stand-in for the ads SDK's internal initialisation listener (the SDK cannot be had here).
 */
package adclient;

/**
 * Registered with the ads service: when the service has initialised, marks the manager
 * initialised and tells its queued listeners.
 */
public class InitializationListener {
    public final MobileAdsManager manager;

    public InitializationListener(MobileAdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            manager.notifyListeners();
        }
    }
}
